/*
 * Converts between cell coordinates and map positions. toIso rearranges the pair, scales it by 32
 * and adds -1570 and 1284; fromIso subtracts those offsets, divides by 32, then rearranges.
 */
package com.garsanex.android.vegas.map;

import org.cocos2d.m.e;

public final class IsoConverter {
    static public void toIso (e src, e dst) {
        dst.b(src.b, -src.a);
        dst.b(dst.a - dst.b, (dst.a + dst.b) * 0.5f);

        dst.a *= 32f;
        dst.b *= 32f;

        dst.a += -1570;
        dst.b += 1284;
    }

    static public void fromIso (e src, e dst) {
        dst.a(src);

        dst.a -= -1570;
        dst.b -= 1284;

        dst.a /= 32f;
        dst.b /= 32f;

        // Example: a = 1 and b = -0.5 give shift = (-1 - 1) / 2 = -1, so a becomes 0 and b becomes
        // -1.
        float shift = (dst.b * 2 - dst.a) / 2;
        dst.a += shift;
        dst.b = shift;

        dst.b(-dst.b, dst.a);
    }
}
