package org.cocos2d.l;

import org.cocos2d.e.d;

/** Stand-in for the engine's scene transition: a plain scene holding the scene it leads to. */
public class e extends d {
	public final d inScene;

	private e(d scene) {
		inScene = scene;
	}

	public static e a(d scene) {
		return new e(scene);
	}
}
