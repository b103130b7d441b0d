package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's blog page (http://blog.example/blog.php), not the real one. It shows the
 * posts held in memory, newest first; the social stand-in's getStatus reports the newest post's
 * date as blogDate.
 */
public final class BlogServer {
	private static final List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, String>> visits = new ArrayList<Map<String, String>>();

	public static synchronized void addPost(String title, String text) {
		HashMap<String, Object> post = new HashMap<String, Object>();
		post.put("title", title);
		post.put("text", text);
		post.put("date", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
		posts.add(0, post);
	}

	/** The query of each page load (uniq, model, res, sysver, locale, ver, verName). */
	public static synchronized List<Map<String, String>> visits() {
		return new ArrayList<Map<String, String>>(visits);
	}

	static synchronized int latestDate() {
		return posts.isEmpty() ? 0 : ((Integer) posts.get(0).get("date")).intValue();
	}

	static synchronized void clear() {
		posts.clear();
		visits.clear();
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		visits.add(Envelope.pairs(Envelope.raw(ex), true));
		StringBuilder page = new StringBuilder("<html><body>");
		for (Map<String, Object> p : posts)
			page.append("<h3>").append(OfferServer.html(p.get("title"))).append("</h3><p>").append(OfferServer.html(p.get("text"))).append("</p>");
		Envelope.send(ex, 200, "text/html", page.append("</body></html>").toString());
	}
}
