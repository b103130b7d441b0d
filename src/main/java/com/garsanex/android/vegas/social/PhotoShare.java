/*
 * Shares photos and feed posts through a static session that FeedPostRunnable also reads.
 * sharePhoto and shareFeed each test session.a(): on true they do the work at once. Otherwise they
 * pass the "publish_stream" array and a listener to session.a, and that listener's a(Bundle) later
 * calls uploadPhoto or postFeed. Photo uploads go through graphApi with PhotoShareCallback, and
 * feed posts are queued as a FeedPostRunnable. onActivityResult forwards activity results to
 * session.a.
 */
package com.garsanex.android.vegas.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public final class PhotoShare {	
	static com.a.a.f session = new com.a.a.f("YOUR_FACEBOOK_APP_ID");
	
	/**
	 * Built around the same session instance.
	 */
	private static com.a.a.a_2 graphApi = new com.a.a.a_2(session);
    private static boolean sharePending = false;

	public static void sharePhoto(Bitmap bitmap, String message) {
		if (session.a()) {
			uploadPhoto(bitmap, message);
		} else {
			session.a(org.cocos2d.g.c.a, new String[]{"publish_stream"}, new PhotoUploadRequest(bitmap, message));
		}
	}

	static void uploadPhoto(Bitmap bitmap, String message) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
		// JPEG at quality 100; the whole encoded image is held in memory as the "picture" bytes.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		byte[] byteArray = stream.toByteArray();
		
		Bundle params = new Bundle();

		params.putString("message", message);
		params.putByteArray("picture", byteArray);

		graphApi.a("me/photos", params, "POST", new PhotoShareCallback());
	}

	public static void shareFeed(String name, String caption, String picture, String link, ShareParams params, String description, boolean sharePending) {
		// Stored before either branch, so it is set even when the post waits on session.a.
		PhotoShare.sharePending = sharePending;
		
		if (session.a()) {
			postFeed(name, caption, picture, link, description);			
		} else {
			session.a(org.cocos2d.g.c.a, new String[]{"publish_stream"}, new FeedPostRequest(name, caption, picture, link, params, description));
		}		
	}

	static void postFeed(String name, String caption, String picture, String link, String description) {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", caption);
		params.putString("picture", picture);
		params.putString("link", link);
		params.putString("description", description);					
		
		org.cocos2d.g.c.h().e().post(new FeedPostRunnable(params));
	}
			
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		PhotoShare.session.a(requestCode, resultCode, data);
	}

	public static void login() {
		PhotoShare.graphApi.a(org.cocos2d.g.c.a, new SessionListener());
	}
}
