package com.a.a;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's asynchronous request runner (not the real SDK): Graph requests
 * through its session, answered on the worker thread.
 */
public class a_2 {
	private final f session;

	public a_2(f session) {
		this.session = session;
	}

	/** a() when the service took the request, e() when it refused it, else the failure's callback. */
	public void a(final String path, final Bundle params, final String method, final d listener) {
		new Thread() {
			public void run() {
				try {
					if (new JSONObject(session.request(path, params, method)).has("error"))
						listener.e();
					else
						listener.a();
				} catch (MalformedURLException ex) {
					listener.d();
				} catch (FileNotFoundException ex) {
					listener.c();
				} catch (IOException ex) {
					listener.b();
				} catch (Exception ex) {
					listener.e();
				}
			}
		}.start();
	}

	/** Logs out: the session forgets its token, then the listener's a(). */
	public void a(Activity activity, d listener) {
		session.token = null;
		listener.a();
	}
}
