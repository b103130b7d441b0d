package servers;

import com.garsanex.android.vegas.events.StatSender;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's offer-wall server (https://offers.example/di.php and
 * http://offers.example/moregames.php), not the real one. It holds offers and completed
 * transactions in memory and answers action=offer with them, signed as OfferLoader checks (a
 * completed transaction is listed in every reply, as nothing acknowledges it); action=events
 * reports are kept. signWrong(true) signs replies with a wrong hash.
 * moregames.php lists the offers as a page.
 */
public final class OfferServer {
	/** The key the game gives OfferWall.init; requests and replies are signed with it. */
	public static String secretKey = StatSender.secretKey;
	private static final List<Map<String, Object>> offers = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> pending = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> delivered = new ArrayList<Map<String, Object>>();
	private static final List<String> events = new ArrayList<String>();
	private static final List<Map<String, String>> requests = new ArrayList<Map<String, String>>();
	private static int nextId = 1;
	private static boolean signWrong;

	/** An offer as OfferLoader reads it: name, cost, appURL, iconURL, description, amount, maxTimesToDisplay[, terms, windowTitle, buttonText]. */
	public static synchronized void addOffer(Map<String, Object> offer) {
		offers.add(offer);
	}

	/** A completed offer to be credited; returns its transactionId. */
	public static synchronized String addTransaction(String gameId, int money) {
		HashMap<String, Object> t = new HashMap<String, Object>();
		String id = String.valueOf(nextId++);
		t.put("transactionId", id);
		t.put("gameId", gameId);
		t.put("money", Integer.valueOf(money));
		pending.add(t);
		return id;
	}

	public static synchronized List<Map<String, Object>> deliveredTransactions() {
		return new ArrayList<Map<String, Object>>(delivered);
	}

	/** The items JSON of each action=events report. */
	public static synchronized List<String> events() {
		return new ArrayList<String>(events);
	}

	public static synchronized void signWrong(boolean on) {
		signWrong = on;
	}

	public static synchronized List<Map<String, String>> requests() {
		return new ArrayList<Map<String, String>>(requests);
	}

	static synchronized void clear() {
		offers.clear();
		pending.clear();
		delivered.clear();
		events.clear();
		requests.clear();
		nextId = 1;
		signWrong = false;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = Envelope.pairs(Envelope.raw(ex), false);
		requests.add(q);
		if (ex.getRequestURI().getPath().endsWith("moregames.php")) {
			StringBuilder page = new StringBuilder("<html><body>");
			for (Map<String, Object> o : offers)
				page.append("<p><a href=\"").append(html(o.get("appURL"))).append("\">").append(html(o.get("name")))
						.append("</a> ").append(html(o.get("description"))).append("</p>");
			Envelope.send(ex, 200, "text/html", page.append("</body></html>").toString());
			return;
		}
		String expected = md5(q.get("appId") + ":" + q.get("appVer") + ":" + q.get("country") + ":" + q.get("andID") + ":" + q.get("lang") + ":"
				+ q.get("devName") + ":" + q.get("os") + ":" + q.get("devType") + ":" + q.get("flags") + ":" + secretKey + ":" + q.get("rand"));
		if (!expected.equals(q.get("hash"))) {
			Envelope.send(ex, 403, "text/plain", "bad signature");
			return;
		}
		HashMap<String, Object> answer = new HashMap<String, Object>();
		if ("events".equals(q.get("action"))) {
			events.add(q.get("items"));
			answer.put("received", Integer.valueOf(events.size()));
		} else {
			answer.put("offer", new ArrayList<Object>(offers));
			answer.put("money", new ArrayList<Object>(pending));
			for (Map<String, Object> t : pending)
				if (!delivered.contains(t))
					delivered.add(t);
		}
		String json = Envelope.toJson(answer);
		Envelope.send(ex, 200, "text/plain", "hash=" + md5(json + (signWrong ? "" : secretKey)) + "&json=" + json);
	}

	/** offerwall.Md5Hasher's hash: MD5 of the ISO-8859-1 bytes, lowercase hex. */
	static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("iso-8859-1"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	static String html(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
