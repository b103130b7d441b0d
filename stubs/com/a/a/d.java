package com.a.a;

/**
 * Stand-in for the Facebook SDK's request listener (not the real SDK): a() the service took the
 * request, b() I/O error, c() not found, d() bad URL, e() the service refused it.
 */
public interface d {
	void a();
	void b();
	void c();
	void d();
	void e();
}
