package org.cocos2d.utils;

/** Stand-in for the engine's string helper: reads a point written as "{x, y}". */
public class e {
	public static org.cocos2d.m.e a(String s) {
		String[] parts = s.replace("{", "").replace("}", "").split(",");
		return org.cocos2d.m.e.c(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()));
	}
}
