package com.b.a;

/** Stand-in for the Twitter library's dialog (connection) error (not the real library). */
public class d extends Throwable {
	public d(String message) {
		super(message);
	}
}
