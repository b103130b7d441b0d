package servers;

import com.garsanex.android.common.HashUtil;
import com.garsanex.android.vegas.events.StatSender;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-ins for the game's servers (not the real ones): reads a request signed by
 * common.RequestManager and answers in the envelope RequestManager.parseResponse checks
 * (hash=<hash of json + key>&json={rand, error, msg, data}; no error key on success, as SocialRequest reads any error key as a failure).
 */
final class Envelope {
	final String verb;
	/** The caller's own params (decoded, except json), then the device info and envelope fields. */
	final Map<String, String> params = new HashMap<String, String>();
	final Map<String, String> device = new HashMap<String, String>();
	final boolean signed;

	Envelope(HttpExchange ex) throws IOException {
		String raw = raw(ex);
		int at = raw.indexOf("&action=");
		String action = at < 0 ? "" : raw.substring(at + 8);
		Map<String, String> head = pairs(at < 0 ? raw : raw.substring(0, at), false);
		signed = at >= 0 && HashUtil.hash(StatSender.secretKey + head.get("udid") + head.get("imei") + action + head.get("rand")).equals(head.get("hash"));
		int model = action.lastIndexOf("&model=");
		String own = model < 0 ? action : action.substring(0, model);
		if (model >= 0)
			device.putAll(pairs(action.substring(model + 1), true));
		device.putAll(head);
		int json = own.indexOf("&json=");
		if (json >= 0) {
			params.put("json", own.substring(json + 6));
			own = own.substring(0, json);
		}
		int amp = own.indexOf('&');
		verb = amp < 0 ? own : own.substring(0, amp);
		if (amp >= 0)
			params.putAll(pairs(own.substring(amp + 1), true));
	}

	/** The caller's install: DeviceIds' unique id, else ANDROID_ID. */
	String deviceKey() {
		String uniq = device.get("uniq");
		return uniq != null && uniq.length() > 0 ? uniq : device.get("udid");
	}

	void reply(HttpExchange ex, int error, String msg, Object data) throws IOException {
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("rand", device.get("rand"));
		if (error != 0)
			m.put("error", Integer.valueOf(error));
		if (msg != null)
			m.put("msg", msg);
		if (data != null)
			m.put("data", data);
		String json = toJson(m);
		send(ex, 200, "text/plain", "hash=" + HashUtil.hash(json + StatSender.secretKey) + "&json=" + json);
	}

	/** Gson output with every non-ASCII character escaped, so the reply reads the same in any charset. */
	static String toJson(Object o) {
		String json = new Gson().toJson(o);
		StringBuilder sb = new StringBuilder(json.length());
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (c < 0x80)
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	/** POST body or the raw query of a GET. */
	static String raw(HttpExchange ex) throws IOException {
		if ("POST".equals(ex.getRequestMethod())) {
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; )
				bos.write(buf, 0, n);
			return bos.toString("UTF-8");
		}
		String q = ex.getRequestURI().getRawQuery();
		return q == null ? "" : q;
	}

	/** Splits k=v&k=v; decoding turns %XX back but keeps a '+' when plus is false. */
	static Map<String, String> pairs(String s, boolean plus) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : s.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(plus ? value : value.replace("+", "%2B"), "UTF-8");
			} catch (Exception e) {
			}
			map.put(key, value);
		}
		return map;
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
