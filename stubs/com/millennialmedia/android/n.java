package com.millennialmedia.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Millennial Media SDK entry point (conversion tracking): records goal ids, sends nothing. */
public final class n {
	public static final List<String> goals = new ArrayList<String>();

	public static synchronized void a(Context context, String goalId) {
		goals.add(goalId);
	}
}
