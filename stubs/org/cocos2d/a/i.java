package org.cocos2d.a;

/** Stand-in for the engine's update callback, called by the scheduler with the elapsed time. */
public interface i {
	void a(float dt);
}
