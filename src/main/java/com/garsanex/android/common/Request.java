/*
 * Mutable holder for one HTTP call: its URL, POST body, timeout, listener, id and downloaded
 * bytes.
 */
package com.garsanex.android.common;

import java.net.URL;

final class Request {

	final RequestManager owner;
	
	Request(RequestManager owner) {
		this.owner = owner;
	}
	
	URL url;
	int timeout;	
	RequestListener listener;		
	byte[] response;
	int requestId;
	String postData;
}
