package com.b.a;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Stand-in for the Twitter library's asynchronous request runner (not the real library): API 1
 * requests through its client, answered on the worker thread with the service's reply.
 */
public class a_2 {
	private final l client;

	public a_2(l client) {
		this.client = client;
	}

	public void a(final String path, final Bundle params, final String method, final c listener) {
		new Thread() {
			public void run() {
				String reply;
				try {
					reply = client.request("1" + path, params, method);
				} catch (MalformedURLException ex) {
					listener.c();
					return;
				} catch (FileNotFoundException ex) {
					listener.b();
					return;
				} catch (IOException ex) {
					listener.a();
					return;
				}
				listener.a(reply);
			}
		}.start();
	}
}
