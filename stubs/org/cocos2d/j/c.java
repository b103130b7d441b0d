package org.cocos2d.j;

import org.cocos2d.m.j;

/** Stand-in for the engine's colour/opacity protocol. */
public interface c {
	j a();

	void a(j color);

	int b();

	void a(int opacity);
}
