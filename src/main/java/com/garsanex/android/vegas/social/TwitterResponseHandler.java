package com.garsanex.android.vegas.social;

/**
 * The callback may be null. It runs before the reply dialog is queued, while a(), b() and c()
 * queue the error dialog instead.
 */
final class TwitterResponseHandler implements com.b.a.c {
	TwitterCallback callback;

	public TwitterResponseHandler(TwitterCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void a(String response) {
		if (callback != null)
			callback.onSuccess();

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
