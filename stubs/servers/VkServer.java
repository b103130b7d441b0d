/*
 * Albums, photos, wall posts and tokens sit in static collections shared by all requests and
 * emptied by clear(). Unlike the real VK service, it shows no login or consent page and checks no
 * app id.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the VK API (https://api.vk.com and http://api.vk.com), not the real one, as
 * com.vk.api.VkApi calls it: oauth/authorize redirects to blank.html with a token, the methods
 * photos.getAlbums, createAlbum, getUploadServer, getWallUploadServer, save, saveWallPhoto, edit
 * and wall.post work on the albums, photos and wall kept in memory, and upload.php takes the photo.
 * askCaptchaOnce() makes the next wall.post ask for a captcha; refuse(true) refuses saves and posts.
 */
public final class VkServer {
	static final String USER = "300001";
	private static final List<String> tokens = new ArrayList<String>();
	private static final List<Map<String, Object>> albums = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> wall = new ArrayList<Map<String, Object>>();
	/** Upload id -> the uploaded photo (bytes, aid, hash), until a save takes it. */
	private static final Map<String, Map<String, Object>> uploads = new HashMap<String, Map<String, Object>>();
	private static final Random random = new Random();
	private static boolean captchaNext, refuse;
	private static String captchaSid, captchaKey;
	private static int nextId = 1;

	/** Each album: aid, title, owner_id. */
	public static synchronized List<Map<String, Object>> albums() {
		return new ArrayList<Map<String, Object>>(albums);
	}

	/** Each saved photo: pid, aid (null for a wall photo), owner_id, caption, photo (the image bytes). */
	public static synchronized List<Map<String, Object>> photos() {
		return new ArrayList<Map<String, Object>>(photos);
	}

	/** Each wall post: post_id, owner_id, message, attachments. */
	public static synchronized List<Map<String, Object>> wallPosts() {
		return new ArrayList<Map<String, Object>>(wall);
	}

	public static synchronized int logins() {
		return tokens.size();
	}

	public static synchronized void askCaptchaOnce() {
		captchaNext = true;
	}

	/** The answer to the captcha last asked (its image shows it), or null. */
	public static synchronized String captchaKey() {
		return captchaKey;
	}

	public static synchronized void refuse(boolean on) {
		refuse = on;
	}

	static synchronized void clear() {
		tokens.clear();
		albums.clear();
		photos.clear();
		wall.clear();
		uploads.clear();
		captchaNext = refuse = false;
		captchaSid = captchaKey = null;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> f = FormData.read(ex);
		if (path.equals("/oauth/authorize")) {
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.add(token);
			// The redirect comes at once with a new token for the fixed user 300001, whatever
			// client_id or scope is sent. The real authorize page makes the user log in first.
			FormData.redirect(ex, f.get("redirect_uri") + "#access_token=" + token + "&expires_in=86400&user_id=" + USER);
		} else if (path.equals("/blank.html") || path.equals("/oauth/logout")) {
			Envelope.send(ex, 200, "text/html", "<html><body></body></html>");
		} else if (path.equals("/captcha.php")) {
			// The image holds the answer as plain readable text, the same value captchaKey()
			// returns. A real captcha is meant to be read only by a person.
			Envelope.send(ex, 200, "image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"130\" height=\"50\"><text x=\"10\" y=\"32\" font-size=\"24\">"
					+ (String.valueOf(f.get("sid")).equals(captchaSid) ? captchaKey : "") + "</text></svg>");
		} else if (path.equals("/upload.php")) {
			upload(ex, f);
		} else if (path.startsWith("/method/")) {
			Object response = tokens.contains(f.get("access_token")) ? method(path.substring(8), f) : error(5, "User authorization failed: invalid access_token.");
			Envelope.send(ex, 200, "application/json", Envelope.toJson(Collections.singletonMap(response instanceof Err ? "error" : "response", response instanceof Err ? ((Err) response).error : response)));
		} else {
			Envelope.send(ex, 404, "text/plain", "no such page " + path);
		}
	}

	private static Object method(String name, Map<String, Object> f) {
		if (name.equals("photos.getAlbums"))
			return albums();
		if (name.equals("photos.createAlbum")) {
			Map<String, Object> album = new HashMap<String, Object>();
			album.put("aid", Integer.valueOf(nextId++));
			album.put("title", f.get("title"));
			album.put("owner_id", USER);
			albums.add(album);
			return album;
		}
		if (name.equals("photos.getUploadServer") || name.equals("photos.getWallUploadServer")) {
			boolean onWall = name.equals("photos.getWallUploadServer");
			if (!onWall && album(f.get("aid")) == null)
				return error(114, "Invalid album id.");
			return Collections.singletonMap("upload_url", "http://api.vk.com/upload.php?uid=" + USER + (onWall ? "" : "&aid=" + f.get("aid")));
		}
		if (name.equals("photos.save") || name.equals("photos.saveWallPhoto")) {
			boolean onWall = name.equals("photos.saveWallPhoto");
			Object id = f.get(onWall ? "photo" : "photos_list");
			Map<String, Object> up = uploads.get(id);
			if (refuse)
				return error(15, "Access denied.");
			if (up == null || !up.get("hash").equals(f.get("hash")) || !up.get("onWall").equals(Boolean.valueOf(onWall)))
				return error(121, "Invalid hash.");
			uploads.remove(id);
			int pid = nextId++;
			Map<String, Object> saved = new HashMap<String, Object>();
			saved.put("pid", Integer.valueOf(pid));
			saved.put("id", "photo" + USER + "_" + pid);
			saved.put("aid", up.get("aid"));
			saved.put("owner_id", USER);
			Map<String, Object> kept = new HashMap<String, Object>(saved);
			kept.put("caption", "");
			kept.put("photo", up.get("photo"));
			photos.add(kept);
			return Collections.singletonList(saved);
		}
		if (name.equals("photos.edit")) {
			for (Map<String, Object> p : photos)
				if (String.valueOf(p.get("pid")).equals(f.get("pid"))) {
					p.put("caption", f.get("caption"));
					return Integer.valueOf(1);
				}
			return error(100, "Invalid photo id.");
		}
		if (name.equals("wall.post")) {
			if (refuse)
				return error(15, "Access denied.");
			if (captchaNext || (f.containsKey("captcha_sid") && !(f.get("captcha_sid").equals(captchaSid) && String.valueOf(f.get("captcha_key")).equals(captchaKey)))) {
				captchaNext = false;
				captchaSid = String.valueOf(100000 + random.nextInt(900000));
				captchaKey = Integer.toString(1000 + random.nextInt(9000));
				Err e = error(14, "Captcha needed");
				e.error.put("captcha_sid", captchaSid);
				e.error.put("captcha_img", "http://api.vk.com/captcha.php?sid=" + captchaSid);
				return e;
			}
			Map<String, Object> post = new HashMap<String, Object>();
			post.put("post_id", Integer.valueOf(nextId++));
			post.put("owner_id", f.get("owner_id"));
			post.put("message", f.get("message"));
			post.put("attachments", f.get("attachments"));
			wall.add(post);
			return Collections.singletonMap("post_id", post.get("post_id"));
		}
		return error(3, "Unknown method passed.");
	}

	private static void upload(HttpExchange ex, Map<String, Object> f) throws IOException {
		if (!(f.get("photo") instanceof byte[])) {
			Envelope.send(ex, 200, "application/json", "{\"error\":\"no photo\"}");
			return;
		}
		boolean onWall = f.get("aid") == null;
		String id = "u" + (nextId++);
		Map<String, Object> up = new HashMap<String, Object>();
		up.put("photo", f.get("photo"));
		up.put("aid", f.get("aid"));
		up.put("onWall", Boolean.valueOf(onWall));
		up.put("hash", Integer.toHexString(random.nextInt()));
		uploads.put(id, up);
		Map<String, Object> reply = new HashMap<String, Object>();
		reply.put("server", Integer.valueOf(1));
		reply.put(onWall ? "photo" : "photos_list", id);
		reply.put("hash", up.get("hash"));
		if (!onWall)
			reply.put("aid", f.get("aid"));
		Envelope.send(ex, 200, "application/json", Envelope.toJson(reply));
	}

	private static Map<String, Object> album(Object aid) {
		for (Map<String, Object> a : albums)
			if (String.valueOf(a.get("aid")).equals(aid))
				return a;
		return null;
	}

	private static final class Err {
		final Map<String, Object> error = new HashMap<String, Object>();
	}

	private static Err error(int code, String message) {
		Err e = new Err();
		e.error.put("error_code", Integer.valueOf(code));
		e.error.put("error_msg", message);
		return e;
	}
}
