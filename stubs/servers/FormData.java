package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-ins for the game's servers (not the real ones): a request's fields from its
 * query and its body (urlencoded, or multipart with files as byte[]).
 */
final class FormData {
	static Map<String, Object> read(HttpExchange ex) throws IOException {
		Map<String, Object> fields = new HashMap<String, Object>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			fields.putAll(Envelope.pairs(query, true));
		if (!"POST".equals(ex.getRequestMethod()))
			return fields;
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; )
			bos.write(buf, 0, n);
		byte[] body = bos.toByteArray();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int at = type.indexOf("boundary=");
		if (!type.startsWith("multipart/form-data") || at < 0) {
			fields.putAll(Envelope.pairs(new String(body, "UTF-8"), true));
			return fields;
		}
		String delimiter = "--" + type.substring(at + 9).trim();
		String text = new String(body, "ISO-8859-1");
		for (int start = text.indexOf(delimiter); start >= 0; ) {
			int from = start + delimiter.length();
			int next = text.indexOf("\r\n" + delimiter, from);
			int end = next < 0 ? text.length() : next;
			int head = text.indexOf("\r\n\r\n", from);
			if (head > 0 && head < end) {
				String headers = text.substring(from, head);
				int name = headers.indexOf("; name=\"");
				if (name >= 0) {
					String key = headers.substring(name + 8, headers.indexOf('"', name + 8));
					byte[] value = Arrays.copyOfRange(body, head + 4, end);
					fields.put(key, headers.contains("filename=") ? (Object) value : new String(value, "UTF-8"));
				}
			}
			start = next < 0 ? -1 : next + 2;
		}
		return fields;
	}

	static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().set("Location", location);
		ex.sendResponseHeaders(302, -1);
		ex.close();
	}
}
