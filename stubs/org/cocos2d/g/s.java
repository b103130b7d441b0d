package org.cocos2d.g;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.h.j;

/**
 * Stand-in for the engine's texture cache: one texture per image path, sized from the image
 * asset's bounds (64 x 64 when the asset is missing).
 */
public class s {
	private static final s INSTANCE = new s();
	private final HashMap<String, j> textures = new HashMap<String, j>();

	public static s a() {
		return INSTANCE;
	}

	public j a(String path) {
		j t = textures.get(path);
		if (t == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try {
				InputStream in = c.a.getAssets().open(path);
				BitmapFactory.decodeStream(in, null, o);
				in.close();
			} catch (Exception ex) {
				o.outWidth = 0;
			}
			t = o.outWidth > 0 && o.outHeight > 0 ? new j(o.outWidth, o.outHeight) : new j(64, 64);
			textures.put(path, t);
		}
		return t;
	}

	j a(Bitmap bitmap, String key) {
		j t = bitmap == null ? new j(64, 64) : new j(bitmap.getWidth(), bitmap.getHeight());
		textures.put(key, t);
		return t;
	}
}
