package com.b.a;

/**
 * Stand-in for the Twitter library's request listener (not the real library): a(String) the
 * service's reply, a() I/O error, b() not found, c() bad URL.
 */
public interface c {
	void a(String response);
	void a();
	void b();
	void c();
}
