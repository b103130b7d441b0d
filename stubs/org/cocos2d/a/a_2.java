package org.cocos2d.a;

import java.util.ArrayList;

import org.cocos2d.g.i;

/**
 * Stand-in for the engine's action manager: runs the actions started on nodes, one step per
 * director frame; a node's actions pause while it is out of the running scene.
 */
public class a_2 {
	private static final a_2 INSTANCE = new a_2();
	private final ArrayList<Entry> entries = new ArrayList<Entry>();

	private static final class Entry {
		org.cocos2d.a.a.a_2 action;
		Object target;
		boolean paused, dead;
	}

	public static a_2 a() {
		return INSTANCE;
	}

	/** Stops every action of target. */
	public void a(Object target) {
		for (Entry en : entries)
			if (en.target == target)
				en.dead = true;
	}

	/** Number of running actions of target. */
	public int c(Object target) {
		int n = 0;
		for (Entry en : entries)
			if (en.target == target && !en.dead)
				n++;
		return n;
	}

	public void add(org.cocos2d.a.a.a_2 action, i target, boolean paused) {
		Entry en = new Entry();
		en.action = action;
		en.target = target;
		en.paused = paused;
		entries.add(en);
		action.start(target);
	}

	public void removeByTag(Object target, int tag) {
		for (Entry en : entries)
			if (en.target == target && !en.dead && en.action.tag == tag) {
				en.dead = true;
				return;
			}
	}

	public void pause(Object target) {
		for (Entry en : entries)
			if (en.target == target)
				en.paused = true;
	}

	public void resume(Object target) {
		for (Entry en : entries)
			if (en.target == target)
				en.paused = false;
	}

	public void tick(float dt) {
		for (Entry en : new ArrayList<Entry>(entries)) {
			if (en.dead || en.paused)
				continue;
			en.action.step(dt);
			if (!en.dead && en.action.isDone())
				en.dead = true;
		}
		for (int k = entries.size() - 1; k >= 0; k--)
			if (entries.get(k).dead)
				entries.remove(k);
	}
}
