package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Facebook Graph service (https://graph.facebook.com), not the real one, as the
 * Facebook SDK stand-in (com.a.a) calls it: oauth/access_token logs in, me/photos and me/feed post
 * with that token. It keeps the logins and posts in memory; refuse(true) makes it refuse posts.
 */
public final class FacebookServer {
	static final String USER = "100001";
	/** token -> granted scope. */
	private static final Map<String, String> tokens = new HashMap<String, String>();
	private static final List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> feed = new ArrayList<Map<String, Object>>();
	private static boolean refuse;
	private static int nextId = 1;

	/** Each photo: id, message, picture (the image bytes). */
	public static synchronized List<Map<String, Object>> photos() {
		return new ArrayList<Map<String, Object>>(photos);
	}

	/** Each feed post: id, name, caption, picture, link, description. */
	public static synchronized List<Map<String, Object>> feed() {
		return new ArrayList<Map<String, Object>>(feed);
	}

	public static synchronized int logins() {
		return tokens.size();
	}

	public static synchronized void refuse(boolean on) {
		refuse = on;
	}

	static synchronized void clear() {
		tokens.clear();
		photos.clear();
		feed.clear();
		refuse = false;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> f = FormData.read(ex);
		HashMap<String, Object> reply = new HashMap<String, Object>();
		String scope = tokens.get(String.valueOf(f.get("access_token")));
		if (path.equals("/oauth/access_token")) {
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, String.valueOf(f.get("scope")));
			reply.put("access_token", token);
			reply.put("expires_in", Integer.valueOf(86400));
		} else if (!path.equals("/me/photos") && !path.equals("/me/feed")) {
			Envelope.send(ex, 404, "application/json", error("Unknown path components: " + path, 2500));
			return;
		} else if (scope == null) {
			Envelope.send(ex, 400, "application/json", error("Invalid OAuth access token.", 190));
			return;
		} else if (refuse || !scope.contains("publish_stream")) {
			Envelope.send(ex, 403, "application/json", error("(#200) The user hasn't authorized the application to perform this action", 200));
			return;
		} else {
			String id = String.valueOf(nextId++);
			Map<String, Object> post = new HashMap<String, Object>(f);
			post.remove("access_token");
			post.put("id", id);
			(path.equals("/me/photos") ? photos : feed).add(post);
			reply.put("id", path.equals("/me/photos") ? id : USER + "_" + id);
		}
		Envelope.send(ex, 200, "application/json", Envelope.toJson(reply));
	}

	private static String error(String message, int code) {
		HashMap<String, Object> e = new HashMap<String, Object>();
		e.put("message", message);
		e.put("type", "OAuthException");
		e.put("code", Integer.valueOf(code));
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("error", e);
		return Envelope.toJson(m);
	}
}
