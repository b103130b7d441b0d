/*
 * Unit tests for a_2 and e.a covering insertion, replacement, table growth, iteration, iterator
 * removal and toString, reading the public fields a and b directly.
 */
package com.badlogic.gdx.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class LongMapTest {
	@Test
	public void putReplacesAndGrowsPastTheThreshold() {
		a_2 map = new a_2();
		for (long key = 0; key < 13; key++) {
			assertNull(map.a(key * 16, "v" + key));
		}
		// 13 keys in 16 buckets pass the threshold of 12: the table doubles and keeps every entry.
		assertEquals(32, map.b.length);
		assertEquals(13, map.a);
		// Putting key 48 again must return its old value "v3" and leave the count at 13.
		assertEquals("v3", map.a(48, "w3"));
		assertEquals(13, map.a);

		Set<Object> values = new HashSet<Object>();
		for (Iterator it = map.a(); it.hasNext();) {
			values.add(it.next());
		}
		assertEquals(13, values.size());
		assertEquals(true, values.contains("w3"));
	}

	@Test
	public void iteratorRemoveDropsTheEntryAndRoundingIsAPowerOfTwo() {
		a_2 map = new a_2();
		map.a(1, "a");
		map.a(17, "b");
		Iterator it = map.a();
		while (it.hasNext()) {
			if ("a".equals(it.next())) it.remove();
		}
		assertEquals(1, map.a);
		assertEquals("[17=b]", map.toString());
		it = map.a();
		it.hasNext();
		assertEquals("b", it.next());
		assertFalse(it.hasNext());

		// Expected results 128, 128 and 1 for inputs 100, 128 and 0 mean rounding up to a power of
		// two, with an exact power kept and 0 giving 1.
		assertEquals(128, e.a(100));
		assertEquals(128, e.a(128));
		assertEquals(1, e.a(0));
		assertEquals(128, new a_2((byte) 0).b.length);
	}
}
