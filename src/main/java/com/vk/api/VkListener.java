/*
 * Login result callbacks; DefaultVkListener treats the onSuccess argument as the redirect string
 * that holds the token data.
 */
package com.vk.api;

public interface VkListener
{
	void onFailure();

	void onSuccess(String accessTokenUrl);
}
