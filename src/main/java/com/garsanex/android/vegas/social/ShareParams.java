/*
 * Empty type; shareFeed only passes it through to FeedPostRequest.
 */
package com.garsanex.android.vegas.social;

public interface ShareParams {
}
