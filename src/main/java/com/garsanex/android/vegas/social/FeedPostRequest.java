/*
 * Holds the feed fields while PhotoShare.shareFeed waits on session.a. When a(Bundle) fires, it
 * ignores the bundle and calls postFeed with the stored values. Error dialogs come from
 * SocialRequestListener.
 */
package com.garsanex.android.vegas.social;

import android.os.Bundle;

final class FeedPostRequest extends SocialRequestListener {
	private final String name;
	private final String caption;
	private final String picture;
	private final String link;
	private final ShareParams params;
	private final String description;

	FeedPostRequest(String name, String caption, String picture, String link, ShareParams params, String description) {
		this.name = name;
		this.caption = caption;
		this.picture = picture;
		this.link = link;
		this.params = params;
		this.description = description;
	}
	
	@Override
	public final void a(Bundle values) {
		PhotoShare.postFeed(name, caption, picture, link, description);
	}	
}
