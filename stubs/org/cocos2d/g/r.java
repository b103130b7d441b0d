package org.cocos2d.g;

import org.cocos2d.h.j;

/** Stand-in for the engine's sprite batch node: a node whose sprites share one texture. */
public class r extends i {
	private j texture;
	private final Atlas atlas = new Atlas();
	private org.cocos2d.m.i blend;

	/** The batch's quad store: quads in use (the sprites in the batch) and capacity. */
	public final class Atlas {
		int capacity;

		public int b() {
			return count(r.this) - 1;
		}

		public int c() {
			return Math.max(capacity, b());
		}

		public void b(int n) {
			capacity = n;
		}
	}

	private static int count(i n) {
		int k = 1;
		for (Object c : n.aa)
			k += count((i) c);
		return k;
	}

	public static r a(j texture) {
		return a(texture, 29);
	}

	public static r a(String file, int capacity) {
		return a(s.a().a(file), capacity);
	}

	private static r a(j texture, int capacity) {
		r b = new r();
		b.texture = texture;
		b.atlas.capacity = capacity;
		return b;
	}

	public Atlas e() {
		return atlas;
	}

	public void a(org.cocos2d.m.i blendFunc) {
		blend = blendFunc;
	}
}
