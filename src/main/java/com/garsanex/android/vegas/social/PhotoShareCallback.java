/*
 * Receives the me/photos upload result. a() adds 1 to the "count_photo" counter and then queues
 * the success dialog; b(), c(), d() and e() each queue the error dialog.
 */
package com.garsanex.android.vegas.social;

import com.garsanex.android.vegas.AchievementManager;

final class PhotoShareCallback implements com.a.a.d {
	@Override
	public final void a() {
		AchievementManager.getInstance().addToCounter(1, "count_photo");
		
		org.cocos2d.g.c.h().e().post(new PhotoSuccessRunnable(this));
	}

	private void postError() {
		org.cocos2d.g.c.h().e().post(new PhotoErrorRunnable(this));				
	}
	
	@Override
	public void b() {postError();}
	@Override
	public void c() {postError();}
	@Override
	public void d() {postError();}
	@Override
	public void e() {postError();}
}
