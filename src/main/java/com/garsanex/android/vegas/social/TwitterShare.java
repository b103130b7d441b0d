/*
 * Posts a Twitter status, with or without an image. shareStatus and shareImage test client.a(): on
 * true they post at once. Otherwise they hand client.a the activity and a listener whose a(Bundle)
 * posts later. Each post goes through api.a with a TwitterResponseHandler; status posts carry
 * TwitterStatusRunnable and image posts carry EmptyRunnable. referralPending is set only by
 * shareStatus, and TwitterResponseRunnable reads and clears it.
 */
package com.garsanex.android.vegas.social;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public final class TwitterShare {	
	private static String consumerKey    = "YOUR_TWITTER_CONSUMER_KEY";
	private static String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";
    static boolean referralPending = false;
	/**
	 * Static fields initialise in textual order, so the key and secret above are set before this
	 * line reads them.
	 */
	private static com.b.a.l client = new com.b.a.l(consumerKey, consumerSecret);  
	private static com.b.a.a_2 api = new com.b.a.a_2(client);
		
	public static void login() {
		try {
			client.a(org.cocos2d.g.c.a);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void shareStatus(String message, TwitterCallback callback, boolean referralPending) {
        TwitterShare.referralPending = referralPending;
		if (client.a()) {
			postStatus(message, callback);
		} else {
			client.a(org.cocos2d.g.c.a, new TwitterStatusRequest(message, callback));
		}
	}

	static void postStatus(String message, TwitterCallback callback) {
		Bundle bundle = new Bundle();
		bundle.putString("status", message);
		api.a("/statuses/update.json", bundle, "POST", new TwitterResponseHandler(callback, new TwitterStatusRunnable()));
	}
	
	public static void shareImage(Bitmap bitmap, String message, TwitterCallback callback) {
		if (client.a()) {
			postImage(bitmap, message, callback);
		} else {
			client.a(org.cocos2d.g.c.a, new TwitterPhotoRequest(bitmap, message, callback));
		}
		
	}

	static void postImage(Bitmap bitmap, String message, TwitterCallback callback) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		byte[] byteArray = stream.toByteArray();
		
		Bundle params = new Bundle();
		
		params.putString("status", message);
		params.putByteArray("media[]", byteArray);

		api.a("/statuses/update_with_media.json", params, "POST", new TwitterResponseHandler(callback, new EmptyRunnable()));
	}
}
