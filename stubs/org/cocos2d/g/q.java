/*
 * Caches sprite frames by name from asset plists.
 */
package org.cocos2d.g;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.h.j;

/**
 * Stand-in for the engine's sprite-frame cache: frames read from sprite-sheet plists in the
 * assets; a name never loaded gets the whole texture of the image with that name.
 */
public class q {
	private static final q INSTANCE = new q();
	private static final Pattern NUM = Pattern.compile("-?[0-9.]+");
	private final HashMap<String, p> frames = new HashMap<String, p>();

	public static q a() {
		return INSTANCE;
	}

	public p a(String name) {
		p fr = frames.get(name);
		// An unknown name gives null in the engine's cache; this stub instead caches a frame
		// spanning the whole texture loaded under that name.
		if (fr == null) {
			j t = s.a().a(name);
			fr = new p(t, org.cocos2d.m.f.a(0, 0, t.d(), t.e()));
			frames.put(name, fr);
		}
		return fr;
	}

	public p c(String name) {
		return a(name);
	}

	public void b(String plist) {
		load(plist, null);
	}

	public void a(String plist, j texture) {
		load(plist, texture);
	}

	private void load(String plist, j texture) {
		try {
			c.a.getAssets().open(plist).close();
		} catch (Exception ex) {
			return;
		}
		HashMap root = org.cocos2d.utils.f.a(plist);
		if (texture == null) {
			HashMap meta = (HashMap) root.get("metadata");
			Object file = meta == null ? null : meta.get("textureFileName");
			String dir = plist.substring(0, plist.lastIndexOf('/') + 1);
			texture = s.a().a(file != null ? dir + file : plist.replaceAll("\\.plist$", ".png"));
		}
		for (Object o : ((HashMap) root.get("frames")).entrySet()) {
			Map.Entry en = (Map.Entry) o;
			HashMap d = (HashMap) en.getValue();
			float[] r = new float[4];
			Object rect = d.get("frame") != null ? d.get("frame") : d.get("textureRect");
			if (rect instanceof String) {
				Matcher m = NUM.matcher((String) rect);
				for (int k = 0; k < 4 && m.find(); k++)
					r[k] = Float.parseFloat(m.group());
			} else {
				String[] keys = { "x", "y", "width", "height" };
				for (int k = 0; k < 4; k++)
					r[k] = d.get(keys[k]) == null ? 0 : ((Number) d.get(keys[k])).floatValue();
			}
			frames.put((String) en.getKey(), new p(texture, org.cocos2d.m.f.a(r[0], r[1], r[2], r[3])));
		}
	}
}
