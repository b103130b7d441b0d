package com.a.a;

/** Stand-in for the Facebook SDK's dialog (connection) error (not the real SDK). */
public class i extends Throwable {
	public i(String message) {
		super(message);
	}
}
