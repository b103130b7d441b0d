package org.cocos2d.h;

import android.graphics.Bitmap;

/** Stand-in for the engine's texture: an image's width and height; nothing is uploaded. */
public class j {
	private static Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
	private final float w, h;

	public j(float width, float height) {
		w = width;
		h = height;
	}

	public static void a(Bitmap.Config config) {
		defaultConfig = config;
	}

	public org.cocos2d.m.g j() {
		return org.cocos2d.m.g.a(w, h);
	}

	public float d() {
		return w;
	}

	public float e() {
		return h;
	}
}
