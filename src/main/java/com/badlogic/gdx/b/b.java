/*
 * Walks an a_2 table in ascending bucket order, following each chain before moving on to the next
 * non-empty bucket. hasNext itself advances to the next entry and next only returns the current
 * one, so hasNext must be called once before each next.
 */
package com.badlogic.gdx.b;

import java.util.Iterator;

class b implements Iterator {
	final a_2 b;
	private int c;
	c a;

	b(a_2 map) {
		this.b = map;
		c = -1;
		a = null;
	}

	public boolean hasNext() {
		if (a != null) {
			if (a.c != null) {
				a = a.c;
				return true;
			}
		}

		do {
			if (++c >= b.b.length) {
				return false;
			}
		} while (b.b[c] == null);

		a = b.b[c];
		return true;
	}

	public Object next() {
		return a;
	}

	/**
	 * Unlinks the current entry and decrements the map's size; the removed entry keeps its own
	 * link, so the next hasNext continues along the rest of its chain.
	 */
	public void remove() {
		c parent = b.b[c];
		for(c entry = b.b[c]; entry != null; entry = entry.c) {
			c next = entry.c;
			if(entry == a) {
				--b.a;
				if(parent == entry) {
					b.b[c] = next;
				} else {
					parent.c = next;
				}
				break;
			}

			parent = entry;
		}
	}

	final void a() {
		c = -1;
		a = null;
	}
}
