package org.cocos2d.a;

import java.util.ArrayList;

/**
 * Stand-in for the engine's scheduler: the director's frames call tick(dt); each callback runs
 * once its interval has passed (every frame when 0), unless it or its target is paused.
 */
public class e_2 {
	private static final e_2 INSTANCE = new e_2();
	private final ArrayList<Entry> entries = new ArrayList<Entry>();

	private static final class Entry {
		i cb;
		Object target;
		float interval, elapsed;
		boolean paused, dead;
	}

	public static e_2 a() {
		return INSTANCE;
	}

	/** Calls cb every frame. */
	public void a(i cb) {
		a(cb, cb, 0, false);
	}

	public void a(i cb, Object target, float interval, boolean paused) {
		for (Entry en : entries)
			if (!en.dead && en.cb == cb) {
				en.interval = interval;
				return;
			}
		Entry en = new Entry();
		en.cb = cb;
		en.target = target;
		en.interval = interval;
		en.paused = paused;
		entries.add(en);
	}

	/** Drops every callback of target. */
	public void a(Object target) {
		for (Entry en : entries)
			if (en.target == target || en.cb == target)
				en.dead = true;
	}

	public void b(Object target) {
		a(target);
	}

	public void unschedule(i cb) {
		for (Entry en : entries)
			if (en.cb == cb)
				en.dead = true;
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
			en.elapsed += dt;
			if (en.elapsed >= en.interval) {
				float e = en.elapsed;
				en.elapsed = 0;
				en.cb.a(e);
			}
		}
		for (int k = entries.size() - 1; k >= 0; k--)
			if (entries.get(k).dead)
				entries.remove(k);
	}
}
