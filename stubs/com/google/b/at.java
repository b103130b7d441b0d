package com.google.b;

import com.google.gson.GsonBuilder;

/** Stand-in for GsonBuilder as renamed inside the app; hands on to the real GsonBuilder. */
public class at {
	private final GsonBuilder builder = new GsonBuilder();

	public at a(Class type, Object adapter) {
		builder.registerTypeAdapter(type, adapter);
		return this;
	}

	public as a() {
		return new as(builder.create());
	}
}
