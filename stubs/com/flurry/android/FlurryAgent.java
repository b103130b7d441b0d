package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Flurry analytics agent: sends nothing, records each call in calls. */
public final class FlurryAgent {
	public static final List<String> calls = new ArrayList<String>();

	public static synchronized void onStartSession(Context context, String apiKey) {
		calls.add("onStartSession " + context.getClass().getName() + " " + apiKey);
	}

	public static synchronized void onEndSession(Context context) {
		calls.add("onEndSession " + context.getClass().getName());
	}
}
