package org.cocos2d.utils.c;

import java.util.ArrayList;

/** Stand-in for the engine's object pool: b() hands out a freed object, or a new one from a(). */
public abstract class c {
	private final ArrayList<Object> free = new ArrayList<Object>();

	protected abstract Object a();

	public Object b() {
		return free.isEmpty() ? a() : free.remove(free.size() - 1);
	}

	public void a(Object o) {
		free.add(o);
	}
}
