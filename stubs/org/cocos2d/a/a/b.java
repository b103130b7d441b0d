package org.cocos2d.a.a;

import org.cocos2d.g.i;

/** Stand-in for the engine's finite-time action: update(t) gets the progress 0..1 over duration. */
public class b extends a_2 {
	public float duration;
	protected float elapsed;

	public void start(i t) {
		super.start(t);
		elapsed = 0;
	}

	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	public boolean isDone() {
		return elapsed >= duration;
	}

	public void update(float t) {
	}
}
