package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad download-tracking servers MainActivity pings (SOMA
 * http://soma.smaato.net/oapi/dl.jsp, ZestADZ http://ctr.zestadz.com/conversion/image), not the
 * real ones. It keeps each ping and answers HTTP 200.
 */
public final class PingServer {
	private static final List<Map<String, String>> pings = new ArrayList<Map<String, String>>();

	/** Each ping's query params plus "host" and "path". */
	public static synchronized List<Map<String, String>> pings() {
		return new ArrayList<Map<String, String>>(pings);
	}

	static synchronized void clear() {
		pings.clear();
	}

	static synchronized void handle(HttpExchange ex, String host) throws IOException {
		HashMap<String, String> ping = new HashMap<String, String>(Envelope.pairs(Envelope.raw(ex), true));
		ping.put("host", host);
		ping.put("path", ex.getRequestURI().getPath());
		pings.add(ping);
		Envelope.send(ex, 200, "text/plain", "");
	}
}
