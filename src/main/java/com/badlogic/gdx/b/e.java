/*
 * Static math tables are filled once at class load: 8192-entry sine and cosine tables sampled at
 * the middle of each slot, and a 128 by 128 atan2 grid. a(value) rounds up to a power of two, and
 * a_2 uses it for its table size.
 */
package com.badlogic.gdx.b;

public final class e {
	public static final float[]a = new float[8192];
	public static final float[]b = new float[8192];

	private static final int c = (int)Math.sqrt(16384.0);

	private static final float d = 1f / (c - 1);

	private static final float[]e = new float[16384];

	static {
		// sine and cosine lookup tables over a full turn
		for (int i = 0; i < 8192; i++) {
			a[i] = (float)Math.sin((i + 0.5f) / 8192 * 6.2831855f);
			b[i] = (float)Math.cos((i + 0.5f) / 8192 * 6.2831855f);
		}

		// atan2 lookup table on a square grid
		for (int i = 0; i < c; i++) {
			for (int j = 0; j < c; j++) {
				float x0 = (float)i / c;
				float y0 = (float)j / c;
				// Cell j * 128 + i holds atan2(j/128, i/128), so the grid covers angles from 0 to
				// π/2.
				e[j * c + i] = (float)Math.atan2(y0, x0);
			}
		}
	}

	private static int f = (int)System.currentTimeMillis();

	public static int a(int value) {
		// 16 gives 16, 100 gives 128 and 1 gives 1; 0 also gives 1, because a shift count of 32
		// wraps to 0.
		return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
	}
}
