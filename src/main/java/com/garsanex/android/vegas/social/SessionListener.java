package com.garsanex.android.vegas.social;

/**
 * Listener for the session call in PhotoShare.login. Nothing is read back from it.
 */
final class SessionListener implements com.a.a.d {
	@Override
	public final void a() {}
	@Override
	public final void b() {}
	@Override
	public final void c() {}
	@Override
	public final void d() {}
	@Override
	public final void e() {}
}
