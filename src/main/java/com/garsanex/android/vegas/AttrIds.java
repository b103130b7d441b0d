/*
 * Holds one shared constant array of three integer identifiers.
 */
package com.garsanex.android.vegas;

public final class AttrIds {
   public static final int[] attrIds = new int[]{2130771968, 2130771969, 2130771970};
}
