/*
 * Turns a list of raw event maps into EventInfo objects and lets callers pick the events that
 * belong to a given pack and stage. The constructor creates the list first and then parses every
 * map in input order, so events keep the order of the source data. findEvents walks the whole list
 * on each call and returns a new list, leaving the catalog unchanged.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EventCatalog {
	/**
	 * Holds EventInfo objects in input order; it is filled only by parseEvents during
	 * construction.
	 */
	ArrayList events;

	/**
	 * Numeric values arrive as strings and are parsed here, while the flags arrive as Boolean
	 * objects; "probability" has no default, so a map without it makes Float.parseFloat throw and
	 * stops the constructor.
	 */
	private void parseEvents(ArrayList eventsData) {
		Iterator iterator = eventsData.iterator();

		while (iterator.hasNext()) {
			HashMap eventData = (HashMap) iterator.next();
			String icon = (String) eventData.get("icon");
			String windowIcon = (String) eventData.get("windowIcon");
			String name = (String) eventData.get("name");
			ArrayList money1 = GameUtils.parseIntList((String) eventData.get("money1"));
			ArrayList money2 = GameUtils.parseIntList((String) eventData.get("money2"));
			ArrayList money3 = GameUtils.parseIntList((String) eventData.get("money3"));
			ArrayList exp = GameUtils.parseIntList((String) eventData.get("exp"));
			int actionPoints = 0;
			// A missing "actionPoints" key leaves the default of 0.
			if (eventData.get("actionPoints") != null) {
				actionPoints = Integer.parseInt((String) eventData.get("actionPoints"));
			}
			float probability = Float.parseFloat((String) eventData.get("probability"));
			ArrayList resources = (ArrayList) eventData.get("resources");
			String pack = null;
			if (eventData.get("pack") != null) {
				pack = (String) eventData.get("pack");
			}

			boolean hideWindow = false;
			// A missing flag counts as false; the same rule holds for immortal and multiresources
			// below.
			Object hideWindowObject = eventData.get("hideWindow");
			if (hideWindowObject != null) {
				hideWindow = ((Boolean) eventData.get("hideWindow")).booleanValue();
			}

			String hiddenIcon = null;
			if (eventData.containsKey("hiddenIcon")) {
				hiddenIcon = (String) eventData.get("hiddenIcon");
			}

			boolean immortal = false;
			Object immortalObject = eventData.get("immortal");
			if (immortalObject != null) {
				immortal = ((Boolean) eventData.get("immortal")).booleanValue();
			}

			boolean multiresources = false;

			Object multiresourcesObject = eventData.get("multiresources");
			if (multiresourcesObject != null) {
				multiresources = ((Boolean) eventData.get("multiresources")).booleanValue();
			}

			// -1 marks an event with no sound; stage uses the same marker below.
			int soundId = -1;
			if (eventData.containsKey("sound_id")) {
				soundId = Integer.parseInt((String) eventData.get("sound_id"));
			}

			HashMap requires = null;
			if (eventData.containsKey("requires")) {
				requires = (HashMap) eventData.get("requires");
			}

			int stage = -1;
			if (eventData.containsKey("stage")) {
				stage = Integer.parseInt((String) eventData.get("stage"));
			}

			EventInfo event = new EventInfo();
			event.setIcon(icon);
			event.setHiddenIcon(hiddenIcon);
			event.setName(name);
			event.setMoney1(money1);
			event.setMoney2(money2);
			event.setMoney3(money3);
			event.setExp(exp);
			event.setWindowIcon(windowIcon);
			event.setResources(resources);
			event.setPack(pack);
			event.setProbability(probability);
			event.setHideWindow(hideWindow);
			event.setMultiresources(multiresources);
			event.setRequires(requires);
			event.setActionPoints(actionPoints);
			event.setImmortal(immortal);
			event.setSoundId(soundId);
			event.setStage(stage);
			this.events.add(event);
		}

	}

	public EventCatalog(ArrayList eventsData) {
		events = new ArrayList();
		this.parseEvents(eventsData);
	}

	/**
	 * An event matches only when its pack is non-null and equal to the argument and its stage is
	 * equal. For example, ("valentine_day", 2) returns only events with that pack and stage 2,
	 * while a stage of -1 selects events of that pack that had no "stage" key. An event without a
	 * pack never matches, even when pack is null.
	 */
	public final ArrayList findEvents(String pack, int stage) {
		ArrayList list = new ArrayList();

		for (EventInfo event : (ArrayList<EventInfo>) events) {
			if (event.getPack() != null && event.getPack().equals(pack) && event.getStage() == stage) {
				list.add(event);
			}
		}
		return list;
	}
}
