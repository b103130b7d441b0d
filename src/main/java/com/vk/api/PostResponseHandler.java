/*
 * Reads the whole response body into a String with EntityUtils; postMultipart casts the returned
 * Object back to String.
 */
package com.vk.api;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

final class PostResponseHandler implements ResponseHandler
{
	final VkApi api;

	PostResponseHandler(VkApi api) {
		this.api = api;
	}

	public final Object handleResponse(HttpResponse response) throws IOException {
		return EntityUtils.toString(response.getEntity());
	}
}
