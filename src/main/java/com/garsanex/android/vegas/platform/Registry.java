/*
 * Holds two process-wide static references, a ResourceCache and a Checkable, that stay null until
 * their setters run; reset sets both back to null.
 */
package com.garsanex.android.vegas.platform;

public final class Registry {
	private static ResourceCache cache;
	private static Checkable     pixelCheck;
	
	public static void setCache(ResourceCache value) {
		cache = value;		
	}
	
	public static ResourceCache getCache() {
		return cache;
	}
	
	public static void reset() {
		cache      = null;
		pixelCheck = null;
	}
	
	public static void setPixelCheck(Checkable value) {
		pixelCheck = value;
	}
	
	public static Checkable getPixelCheck() {
		return pixelCheck;
	}
}
