package com.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's session (not the real SDK). It logs in and posts dialogs such as
 * "feed" to the Graph service at https://graph.facebook.com (the hosts setting points it at the
 * stand-in server), and answers the listener on the main thread.
 */
public class f {
	static final String GRAPH = "https://graph.facebook.com/";
	private final String appId;
	volatile String token;

	public f(String appId) {
		this.appId = appId;
	}

	/** True once a login has given a token. */
	public boolean a() {
		return token != null;
	}

	/** Logs in asking for the permissions; the listener gets access_token and expires_in. */
	public void a(Activity activity, String[] permissions, h listener) {
		Bundle params = new Bundle();
		params.putString("client_id", appId);
		params.putString("scope", TextUtils.join(",", permissions));
		call("oauth/access_token", params, listener);
	}

	/** The dialog's action is posted to me/<action>; a "feed" listener gets post_id. */
	public void a(Activity activity, String action, Bundle params, h listener) {
		call("me/" + action, params, listener);
	}

	/** The host activity's results: this login starts no activity, so none is awaited. */
	public void a(int requestCode, int resultCode, Intent data) {
	}

	private void call(final String path, final Bundle params, final h listener) {
		new Thread() {
			public void run() {
				Runnable answer;
				try {
					final JSONObject reply = new JSONObject(request(path, params, "POST"));
					if (reply.has("error")) {
						final e error = new e(reply.getJSONObject("error").optString("message"));
						answer = new Runnable() {
							public void run() {
								listener.a(error);
							}
						};
					} else {
						final Bundle values = new Bundle();
						if (reply.has("access_token")) {
							token = reply.getString("access_token");
							values.putString("access_token", token);
							values.putString("expires_in", reply.optString("expires_in"));
						}
						if (reply.has("id"))
							values.putString("post_id", reply.getString("id"));
						answer = new Runnable() {
							public void run() {
								listener.a(values);
							}
						};
					}
				} catch (Exception ex) {
					final i error = new i(String.valueOf(ex));
					answer = new Runnable() {
						public void run() {
							listener.a(error);
						}
					};
				}
				new Handler(Looper.getMainLooper()).post(answer);
			}
		}.start();
	}

	/** POSTs the params (byte[] values as files) as multipart form data, with the token; returns the reply. */
	String request(String path, Bundle params, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(GRAPH + path).openConnection();
		conn.setRequestMethod(method);
		conn.setDoOutput(true);
		String boundary = "standin" + System.nanoTime();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		Bundle all = new Bundle(params);
		if (token != null)
			all.putString("access_token", token);
		OutputStream out = conn.getOutputStream();
		for (String key : all.keySet()) {
			Object value = all.get(key);
			boolean file = value instanceof byte[];
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\""
					+ (file ? "; filename=\"" + key + "\"\r\nContent-Type: application/octet-stream" : "") + "\r\n\r\n").getBytes("UTF-8"));
			out.write(file ? (byte[]) value : String.valueOf(value).getBytes("UTF-8"));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0; )
			body.write(buf, 0, n);
		return body.toString("UTF-8");
	}
}
