package com.garsanex.android.vegas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game as the program does, behind the expiry check: MainActivity is created (its check
 * shows the expiry dialog), then what onCreate runs after the check is run, and the main looper
 * idles until startGame has run. The server stand-ins are up.
 */
final class GameStart {
	private GameStart() {
	}

	static MainActivity start() throws Exception {
		servers.StandInServers.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		new TextureLoader(new ActivityCallbackA(activity));
		for (int i = 0; i < 300 && !activity.gameStarted; i++) {
			idle(100);
		}
		assertTrue("startGame has run", activity.gameStarted);
		idle(500);
		return activity;
	}

	/** The texts of the dialog shown last, or "" when none shows. */
	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
	}

	private static String texts(View view) {
		StringBuilder all = new StringBuilder();
		if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return all.toString();
	}

	/** One step of a wait on the wall clock or a worker thread: 50 ms pass on both clocks, so sums of frame times stay near real time. */
	static void pace() {
		java.util.concurrent.locks.LockSupport.parkNanos(50000000L);
		idle(50);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
