/*
 * Pack record: name is its registry key, and timeEnd is compared against TimeManager's current
 * time.
 */
package com.garsanex.android.vegas;

public final class PackEntry {
   String name;
   int timeEnd;
}
