package com.b.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Stand-in for the Twitter library's client (not the real library). It logs in at
 * https://api.twitter.com (the hosts setting points it at the stand-in server) and sends requests
 * with the token it got there.
 */
public class l {
	static final String API = "https://api.twitter.com/";
	private final String consumerKey;
	private volatile String token;

	/** The secret would sign requests; the stand-in service checks only the token. */
	public l(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
	}

	/** True once a login has given a token. */
	public boolean a() {
		return token != null;
	}

	/** Logs out: the token is forgotten. */
	public void a(Activity activity) throws MalformedURLException, IOException {
		token = null;
	}

	/** Logs in; on the main thread the listener gets oauth_token, user_id and screen_name. */
	public void a(Activity activity, final n listener) {
		new Thread() {
			public void run() {
				Runnable answer;
				try {
					Bundle params = new Bundle();
					params.putString("x_auth_mode", "client_auth");
					String reply = request("oauth/access_token", params, "POST");
					final Bundle values = new Bundle();
					for (String pair : reply.split("&")) {
						int eq = pair.indexOf('=');
						if (eq > 0)
							values.putString(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
					if (values.containsKey("oauth_token")) {
						token = values.getString("oauth_token");
						answer = new Runnable() {
							public void run() {
								listener.a(values);
							}
						};
					} else {
						final o error = new o(reply);
						answer = new Runnable() {
							public void run() {
								listener.a(error);
							}
						};
					}
				} catch (IOException ex) {
					final d error = new d(String.valueOf(ex));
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

	/** Sends the params (byte[] values as files) as multipart form data, signed in with the token; returns the reply. */
	String request(String path, Bundle params, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(API + path).openConnection();
		conn.setRequestMethod(method);
		conn.setDoOutput(true);
		conn.setRequestProperty("Authorization", "OAuth oauth_consumer_key=\"" + consumerKey + "\"" + (token != null ? ", oauth_token=\"" + token + "\"" : ""));
		String boundary = "standin" + System.nanoTime();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (String key : params.keySet()) {
			Object value = params.get(key);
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
