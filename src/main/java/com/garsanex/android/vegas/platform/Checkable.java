/*
 * Exposes one yes/no capability query, isSupported, for callers to poll.
 */
package com.garsanex.android.vegas.platform;

public interface Checkable {
	boolean isSupported();
}
