package org.cocos2d.k;

import android.app.Activity;

import java.util.HashSet;

/**
 * Stand-in for the engine's sound engine. It plays nothing but keeps what it was asked:
 * the loaded sounds and effects, the current sound, whether it loops or is paused, the volume
 * and the last effect played.
 */
public class a_2 {
	private static final a_2 INSTANCE = new a_2();

	public final HashSet<Integer> sounds = new HashSet<Integer>();
	public final HashSet<Integer> effects = new HashSet<Integer>();
	public int current;
	public boolean looping;
	public boolean paused;
	public Float volume = Float.valueOf(1.0f);
	public int lastEffect;

	public static a_2 a() {
		return INSTANCE;
	}

	/** Loads a sound. */
	public void c(Activity activity, int resId) {
		sounds.add(resId);
	}

	/** Loads an effect. */
	public void a(Activity activity, int resId) {
		effects.add(resId);
	}

	/** Plays a sound, replacing the current one. */
	public void a(Activity activity, int resId, boolean loop) {
		sounds.add(resId);
		current = resId;
		looping = loop;
		paused = false;
	}

	/** Plays an effect. */
	public void b(Activity activity, int resId) {
		effects.add(resId);
		lastEffect = resId;
	}

	/** Unloads a sound; the current one stops. */
	public void a(int resId) {
		sounds.remove(resId);
		if (current == resId)
			current = 0;
	}

	public void a(Float v) {
		volume = v;
	}

	/** Pauses the current sound. */
	public void b() {
		paused = true;
	}

	/** Resumes the current sound. */
	public void c() {
		paused = false;
	}
}
