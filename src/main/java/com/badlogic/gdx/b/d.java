/*
 * Variant of the b iterator whose next returns the current entry's value instead of the entry.
 */
package com.badlogic.gdx.b;

final class d extends b {
	final a_2 c;

	d(a_2 map) {
		super(map);
		this.c = map;
	}

	public final Object next() {
		return a.b;
	}
}
