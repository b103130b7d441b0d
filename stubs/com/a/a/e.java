package com.a.a;

/** Stand-in for the Facebook SDK's service error (not the real SDK). */
public class e extends RuntimeException {
	public e(String message) {
		super(message);
	}
}
