package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's stats server (http://stats.example/stat.php), not the real one. It keeps
 * every statrequest and crashReport it is sent, and answers a statrequest with the actions queued
 * for the player (StatSender's ActionDispatcher runs them), handing each action out once.
 */
public final class StatsServer {
	private static final List<Map<String, Object>> queued = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, String>> requests = new ArrayList<Map<String, String>>();
	private static final List<Map<String, String>> crashReports = new ArrayList<Map<String, String>>();

	/** Queues a server action, e.g. {action: addMoney, moneyType: 1, value: 100}, for the next statrequest. */
	public static synchronized void queueAction(Map<String, Object> action) {
		queued.add(action);
	}

	/** Each statrequest's params (point, exp, level, m1, m2, flags, tc, events, ...) plus the device fields. */
	public static synchronized List<Map<String, String>> requests() {
		return new ArrayList<Map<String, String>>(requests);
	}

	/** Each crashReport's params (vercode, guid, data, info, save), decoded. */
	public static synchronized List<Map<String, String>> crashReports() {
		return new ArrayList<Map<String, String>>(crashReports);
	}

	static synchronized void clear() {
		queued.clear();
		requests.clear();
		crashReports.clear();
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		Envelope r = new Envelope(ex);
		if (!r.signed) {
			r.reply(ex, 1, null, null);
			return;
		}
		HashMap<String, String> sent = new HashMap<String, String>(r.device);
		sent.putAll(r.params);
		if (r.verb.equals("statrequest")) {
			requests.add(sent);
			HashMap<String, Object> d = new HashMap<String, Object>();
			d.put("actions", new ArrayList<Map<String, Object>>(queued));
			queued.clear();
			r.reply(ex, 0, null, d);
		} else if (r.verb.equals("crashReport")) {
			crashReports.add(sent);
			r.reply(ex, 0, null, null);
		} else {
			r.reply(ex, 3, null, null);
		}
	}
}
