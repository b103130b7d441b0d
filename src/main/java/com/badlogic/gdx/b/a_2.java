/*
 * Separate-chaining map from long keys to Object values. Table b holds singly linked c entries,
 * and each bucket is found by masking the key with d, which is one less than the power-of-two
 * capacity. Field a counts entries and f is the resize threshold, capacity times load factor c.
 * The iterators in b and d walk b directly and decrement a on remove.
 */
package com.badlogic.gdx.b;

import java.util.Iterator;

/** A hash map where the keys are longs. Null values are allowed. This class is not thread-safe. */
public final class a_2 {
	private int e_3;
	c[] b;

	private int d;

	private int f;
	private float c;
	public int a;

	private d g;

	public a_2() {
		this(16);
	}

	public a_2(byte b) {
		this(100);
	}

	/**
	 * e.a rounds the capacity up to a power of two so a mask can replace a modulo: 16 stays 16,
	 * 100 becomes 128, and 0 becomes 1.
	 */
	private a_2(int initialCapacity) {
		if (initialCapacity > 1 << 30)
			throw new IllegalArgumentException("initialCapacity is too large.");
		if (initialCapacity < 0) throw new IllegalArgumentException("initialCapacity must be greater than zero.");
		e_3 = e.a(initialCapacity);
		this.c = 0.75F;
		f = (int)((float)e_3 * c);
		b = new c[e_3];
		d = e_3 - 1;
	}

	/**
	 * Returns the previous value when the key exists; otherwise it inserts a new entry at the head
	 * of its bucket and returns null, so a null return can also mean an old null value. With
	 * capacity 16, key 37 lands in bucket 37 & 15 = 5 and key -1 in bucket 15.
	 */
	public final Object a(long key, Object value) {
		int index = (int)(key & d);
		for (c entry = b[index]; entry != null; entry = entry.c) {
			if(entry.a == key) {
				Object oldValue = entry.b;
				entry.b = value;
				return oldValue;
			}
		}
		b[index] = new c(key, value, b[index]);
		// a is compared before it is incremented, so with capacity 16 and threshold 12 the table
		// doubles on the insert that takes the size from 12 to 13. Each chain is relinked by the
		// new mask, which reverses order within a bucket, and old slots are cleared as they empty.
		if (a++ >= f) {
			int newSize = 2 * e_3;
			c[] newTable = new c[newSize];
			c[] values = b;
			int _mask = newSize - 1;
			int j = 0;
			while(true) {
				if(j >= values.length) {
					b = newTable;
					e_3 = newSize;
					f = (int)((float)newSize * c);
					d = e_3 - 1;
					break;
				}

				c entry = values[j];
				if(entry != null) {
					values[j] = null;
					while(true) {
						c old = entry.c;
						index = (int)(entry.a & _mask);
						entry.c = newTable[index];
						newTable[index] = entry;
						if(old == null) {
							break;
						}

						entry = old;
					}
				}

				++j;
			}
		}
		return null;
	}

	/**
	 * Every call returns the same d instance rewound to the start, so interleaved iterations share
	 * one position; its next yields values.
	 */
	public final Iterator a() {
		if (g == null) g = new d(this);
		else {
			g.a();
		}
		return g;
	}

	public final String toString() {
		if (a == 0)
			return "[]";

		StringBuilder buffer = new StringBuilder(32);
		buffer.append('[');

		c[] table = this.b;

		c current;

		// Buckets are read from the highest index down. The first loop prints the first non-empty
		// bucket without a leading separator, and the second loop prefixes every later entry with
		// ", ".
		int index = table.length;
		while(true) {
			if(index-- <= 0) {
				break;
			}

			if ((current = table[index]) == null) continue;
			buffer.append(current.a);
			buffer.append('=');
			buffer.append(current.b);
			for(current = current.c; current != null; current = current.c) {
				buffer.append(", ");
				buffer.append(current.a);
				buffer.append('=');
				buffer.append(current.b);
			}
			break;
		}

		while(true) {
			if(index-- <= 0) {
				break;
			}

			for(current = table[index]; current != null; current = current.c) {
				buffer.append(", ");
				buffer.append(current.a);
				buffer.append('=');
				buffer.append(current.b);
			}
		}

		buffer.append(']');
		return buffer.toString();
	}
}
