package com.b.a;

/** Stand-in for the Twitter library's service error (not the real library). */
public class o extends RuntimeException {
	public o(String message) {
		super(message);
	}

	public o(String message, String type, int code) {
		super(message);
	}
}
