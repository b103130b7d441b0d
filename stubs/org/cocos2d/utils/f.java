package org.cocos2d.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stand-in for the engine's XML property-list reader. dict gives HashMap, array ArrayList,
 * string String, integer Integer (Long when too big), real Double, true/false Boolean.
 * The whole stream is read, then closed.
 */
public class f {
	public static HashMap a(InputStream in) {
		return (HashMap)parse(in);
	}

	public static HashMap a(String assetPath) {
		return (HashMap)parse(open(assetPath));
	}

	public static ArrayList b(InputStream in) {
		return (ArrayList)parse(in);
	}

	public static ArrayList b(String assetPath) {
		return (ArrayList)parse(open(assetPath));
	}

	private static InputStream open(String assetPath) {
		try {
			return org.cocos2d.g.c.a.getAssets().open(assetPath);
		} catch (IOException ex) {
			throw new RuntimeException(assetPath, ex);
		}
	}

	private static Object parse(InputStream in) {
		try {
			XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
			p.setInput(in, null);
			p.nextTag();
			if ("plist".equals(p.getName()))
				p.nextTag();
			Object root = value(p);
			byte[] rest = new byte[4096];
			while (in.read(rest) >= 0) {
			}
			in.close();
			return root;
		} catch (XmlPullParserException ex) {
			throw new RuntimeException(ex);
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	/** Reads the element at the current start tag, leaving the parser on its end tag. */
	private static Object value(XmlPullParser p) throws XmlPullParserException, IOException {
		String tag = p.getName();
		if ("dict".equals(tag)) {
			HashMap map = new HashMap();
			while (p.nextTag() == XmlPullParser.START_TAG) {
				String key = p.nextText();
				p.nextTag();
				map.put(key, value(p));
			}
			return map;
		}
		if ("array".equals(tag)) {
			ArrayList list = new ArrayList();
			while (p.nextTag() == XmlPullParser.START_TAG)
				list.add(value(p));
			return list;
		}
		String text = p.nextText();
		if ("integer".equals(tag)) {
			long v = Long.parseLong(text.trim());
			return v == (int)v ? (Object)Integer.valueOf((int)v) : (Object)Long.valueOf(v);
		}
		if ("real".equals(tag))
			return Double.valueOf(text.trim());
		if ("true".equals(tag))
			return Boolean.TRUE;
		if ("false".equals(tag))
			return Boolean.FALSE;
		return text;
	}
}
