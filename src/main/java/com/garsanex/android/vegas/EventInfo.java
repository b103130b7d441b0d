/*
 * Holds the settings of one event as EventCatalog fills them in, through plain getters and
 * setters. Helper methods read per-index amounts from integer lists and per-resource fields from a
 * list of resource maps, parsing the strings on each call. The animation field is not set by the
 * catalog and stays null until setAnimation is called. getDisabledMessage picks a localized text
 * by pack name.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class EventInfo {
	private String icon;
	private String windowIcon;
	private String hiddenIcon;
	private String name;
	/**
	 * Lists of Integer read by index through the get...Amount methods; a list may be null or
	 * empty.
	 */
	private ArrayList money1;
	private ArrayList money2;
	private ArrayList money3;
	private ArrayList exp;
	private int actionPoints;
	/**
	 * Each element is a HashMap whose "name", "count" and "resourceProbability" values are
	 * strings.
	 */
	private ArrayList resources;
	private String pack;
	/**
	 * Stored as parsed, with no range check, unlike the per-resource probability.
	 */
	private float probability;
	private boolean hideWindow;
	private boolean immortal;
	private org.cocos2d.a.i animation;
	/**
	 * Both are -1 when the source map lacks the key.
	 */
	private int soundId;
	private int stage;
	private HashMap requires;
	private boolean multiresources;



	final String getIcon() {
		return this.icon;
	}

	// An index past the end of the list reuses the last value.
	public final int getMoney1Amount(int index) {
		int amount;
		if (this.money1 != null && this.money1.size() > 0) {
			if (index < this.money1.size()) {
				amount = ((Integer)this.money1.get(index)).intValue();
			} else {
				amount = ((Integer)this.money1.get(this.money1.size() - 1)).intValue();
			}
		} else {
			amount = 0;
		}

		return amount;
	}

	/**
	 * Applies the same index rule as getMoney1Amount, to the money2 list.
	 */
	public final int getMoney2Amount(int index) {
		int amount;
		if (this.money2 != null && this.money2.size() > 0) {
			if (index < this.money2.size()) {
				amount = ((Integer)this.money2.get(index)).intValue();
			} else {
				amount = ((Integer)this.money2.get(this.money2.size() - 1)).intValue();
			}
		} else {
			amount = 0;
		}

		return amount;
	}

	/**
	 * Applies the same index rule as getMoney1Amount, to the money3 list.
	 */
	public final int getMoney3Amount(int index) {
		int amount;
		if (this.money3 != null && this.money3.size() > 0) {
			if (index < this.money3.size()) {
				amount = ((Integer)this.money3.get(index)).intValue();
			} else {
				amount = ((Integer)this.money3.get(this.money3.size() - 1)).intValue();
			}
		} else {
			amount = 0;
		}

		return amount;
	}

	/**
	 * Applies the same index rule as getMoney1Amount, to the exp list.
	 */
	public final int getExpAmount(int index) {
		int amount;
		if (this.exp != null && this.exp.size() > 0) {
			if (index < this.exp.size()) {
				amount = ((Integer)this.exp.get(index)).intValue();
			} else {
				amount = ((Integer)this.exp.get(this.exp.size() - 1)).intValue();
			}
		} else {
			amount = 0;
		}

		return amount;
	}

	// Values outside (0, 1] count as certain.
	public final float getResourceProbability(int index) {
		float resourceProbability = Float.parseFloat((String) ((HashMap) this.resources.get(index)).get("resourceProbability"));
		if (resourceProbability <= 0 || resourceProbability > 1) {
			resourceProbability = 1f;
		}
		return resourceProbability;

	}

    final String getResourceName(int index) {
		return (String)((HashMap)this.resources.get(index)).get("name");
	}

	final int getResourceCount(int index) {
		// The count string is parsed again on each call, so a non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt((String)((HashMap)this.resources.get(index)).get("count"));
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setMoney1(ArrayList money1) {
		this.money1 = money1;
	}

	public final void setMoney2(ArrayList money2) {
		this.money2 = money2;
	}

	public final void setMoney3(ArrayList money3) {
		this.money3 = money3;
	}

	public final void setExp(ArrayList exp) {
		this.exp = exp;
	}

	public final String getWindowIcon() {
		return this.windowIcon;
	}

	public final void setWindowIcon(String windowIcon) {
		this.windowIcon = windowIcon;
	}

	public final ArrayList getResources4() {
		return this.resources;
	}

	public final void setResources(ArrayList resources) {
		this.resources = resources;
	}

	public final String getPack() {
		return this.pack;
	}

	public final void setPack(String pack) {
		this.pack = pack;
	}

	public final float getProbability() {
		return this.probability;
	}

	public final void setProbability(float probability) {
		this.probability = probability;
	}

	public final boolean isHideWindow() {
		return this.hideWindow;
	}

	public final void setHideWindow(boolean hideWindow) {
		this.hideWindow = hideWindow;
	}

	public final boolean isImmortal() {
		return this.immortal;
	}

	public final void setImmortal(boolean immortal) {
		this.immortal = immortal;
	}

	public final void setAnimation(org.cocos2d.a.i animation) {
		this.animation = animation;
	}

	public final org.cocos2d.a.i getAnimation() {
		return this.animation;
	}

	public final int getActionPoints() {
		return actionPoints;
	}

	public final void setActionPoints(int actionPoints) {
		this.actionPoints = actionPoints;
	}

	public final int getSoundId() {
		return soundId;
	}

	public final void setSoundId(int value) {
		soundId = value;
	}

	public final String getHiddenIcon() {
		return this.hiddenIcon;
	}

	public final void setHiddenIcon(String hiddenIcon) {
		this.hiddenIcon = hiddenIcon;
	}

	public final int getStage() {
		return this.stage;
	}

	public final void setStage(int stage) {
		this.stage = stage;
	}

	public final HashMap getRequires() {
		return this.requires;
	}

	public final void setRequires(HashMap requires) {
		this.requires = requires;
	}

	public final boolean isMultiresources() {
		return this.multiresources;
	}

	public final void setMultiresources(boolean multiresources) {
		this.multiresources = multiresources;
	}

	/**
	 * Only "valentine_day" and "patricks_day" map to string resources; any other pack returns the
	 * literal "EmptyRequiresMessage". pack must be non-null, because equals is called on it.
	 */
	public final String getDisabledMessage() {
		String text = "EmptyRequiresMessage";
		if (pack.equals("valentine_day")) {
			c.h();
			text = c.b().getResources().getString(R.string.valentineDayDisabledText);
		} else if (pack.equals("patricks_day")) {
			c.h();
			text = c.b().getResources().getString(R.string.patricksDayDisabledText);
		}
		return text;
	}
}
