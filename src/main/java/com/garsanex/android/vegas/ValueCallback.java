package com.garsanex.android.vegas;

/**
 * Callback interface that takes one string and one int per call.
 */
public interface ValueCallback
{
	public abstract void accept(String s, int i);
}
