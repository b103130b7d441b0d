/*
 * Tokens and statuses live in memory, and no OAuth signature is checked, unlike the real API,
 * which verifies each signed request.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Twitter API (https://api.twitter.com), not the real one, as the Twitter library
 * stand-in (com.b.a) calls it: oauth/access_token logs in, 1/statuses/update.json and
 * update_with_media.json post with that token. It keeps the statuses in memory, refuses a status
 * that repeats an earlier one, and refuses every post after refuse(true).
 */
public final class TwitterServer {
	private static final Pattern TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");
	private static final Set<String> tokens = new HashSet<String>();
	private static final List<Map<String, Object>> statuses = new ArrayList<Map<String, Object>>();
	private static boolean refuse;
	private static long nextId = 1;

	/** Each status: id, status (the text), media (the image bytes, or null). */
	public static synchronized List<Map<String, Object>> statuses() {
		return new ArrayList<Map<String, Object>>(statuses);
	}

	public static synchronized int logins() {
		return tokens.size();
	}

	public static synchronized void refuse(boolean on) {
		refuse = on;
	}

	static synchronized void clear() {
		tokens.clear();
		statuses.clear();
		refuse = false;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> f = FormData.read(ex);
		Matcher m = TOKEN.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
		boolean signedIn = m.find() && tokens.contains(m.group(1));
		if (path.equals("/oauth/access_token")) {
			// Any request gets a fresh token, with no key or verifier checked. The reply always
			// names user 200001, screen name standin, where the real API names the authorizing
			// account.
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.add(token);
			Envelope.send(ex, 200, "text/plain", "oauth_token=" + token + "&oauth_token_secret=" + UUID.randomUUID().toString().replace("-", "")
					+ "&user_id=200001&screen_name=standin");
			return;
		}
		if (!path.equals("/1/statuses/update.json") && !path.equals("/1/statuses/update_with_media.json")) {
			Envelope.send(ex, 404, "application/json", "{\"error\":\"Not found\"}");
			return;
		}
		if (!signedIn) {
			Envelope.send(ex, 401, "application/json", "{\"error\":\"Could not authenticate you.\"}");
			return;
		}
		Object text = f.get("status");
		Object media = f.get("media[]");
		String refusal = refuse ? "The post was refused." : text == null ? "Missing required parameter: status." : null;
		for (Map<String, Object> s : statuses)
			if (refusal == null && s.get("status").equals(text)
					&& (s.get("media") == null ? media == null : media instanceof byte[] && Arrays.equals((byte[]) s.get("media"), (byte[]) media)))
				refusal = "Status is a duplicate.";
		if (refusal != null) {
			Envelope.send(ex, 403, "application/json", Envelope.toJson(java.util.Collections.singletonMap("error", refusal)));
			return;
		}
		HashMap<String, Object> status = new HashMap<String, Object>();
		status.put("id", Long.valueOf(nextId++));
		status.put("status", text);
		status.put("media", media instanceof byte[] ? media : null);
		statuses.add(status);
		HashMap<String, Object> reply = new HashMap<String, Object>();
		reply.put("id", status.get("id"));
		reply.put("text", text);
		Envelope.send(ex, 200, "application/json", Envelope.toJson(reply));
	}
}
