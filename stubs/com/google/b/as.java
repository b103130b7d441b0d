package com.google.b;

import com.google.gson.Gson;

import java.io.Reader;

/** Stand-in for Gson as renamed inside the app; hands on to the real Gson. */
public class as {
	private final Gson gson;

	public as() {
		this(new Gson());
	}

	as(Gson gson) {
		this.gson = gson;
	}

	public String a(Object src) {
		return gson.toJson(src);
	}

	public Object a(Reader json, Class type) {
		return gson.fromJson(json, type);
	}
}
