/*
 * Declares a final class that has no declared members at all.
 */
package com.garsanex.android.vegas;

public final class EmptyHolder {
}
