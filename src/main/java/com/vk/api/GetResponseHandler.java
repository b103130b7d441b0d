/*
 * Reads the whole response body into a String with EntityUtils; httpGet casts the returned Object
 * back to String.
 */
package com.vk.api;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

final class GetResponseHandler implements ResponseHandler
{
	final VkApi api;

	GetResponseHandler(VkApi api) {
		this.api = api;
	}

	public final Object handleResponse(HttpResponse response) throws IOException {
		return EntityUtils.toString(response.getEntity());
	}
}
