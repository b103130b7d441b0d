package com.garsanex.android.vegas.social;

/**
 * The callback may be null. For an accepted post (a reply without "error", the test
 * TwitterResponseRunnable uses) it runs and onPosted is queued before the reply dialog; a(), b()
 * and c() queue the error dialog instead.
 */
final class TwitterResponseHandler implements com.b.a.c {
	TwitterCallback callback;
	private final Runnable onPosted;

	public TwitterResponseHandler(TwitterCallback callback, Runnable onPosted) {
		this.callback = callback;
		this.onPosted = onPosted;
	}

	@Override
	public final void a(String response) {
		if (!response.contains("error")) {
			if (callback != null)
				callback.onSuccess();
			org.cocos2d.g.c.h().e().post(onPosted);
		}

		org.cocos2d.g.c.h().e().post(new TwitterResponseRunnable(this, response));
	}

	private void showError() {
		org.cocos2d.g.c.h().e().post(new TwitterErrorRunnable(this));
	}

	@Override
	public void a() {showError();}
	@Override
	public void b() {showError();}
	@Override
	public void c() {showError();}
}
