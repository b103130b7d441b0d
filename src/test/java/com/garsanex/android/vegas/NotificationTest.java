/*
 * Checks that the loading bar steps once per frame while TextureLoader runs, and that an observer
 * removing itself from EventManager during a NotifyProgressChanged post is called exactly once.
 * The activity is set up, the self-removing observer is registered, then the loader runs. Frames
 * are idled while the running scene is scanned for the LoadingProgressBar, until onLoadFinished
 * fires.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	@Test
	public void loadingBarStepsOnEachProgressPostWhileAnObserverBeforeItRemovesItself() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// One-element arrays let the anonymous observer and listener change the counts the test
		// reads afterwards.
		final int[] calls = {0};
		// Added before the bar's listener, so it is notified first and leaves during the first post.
		EventManager.getInstance().addObserver(new MessageBox("NotifyProgressChanged") {
			public void onNotification(Object sender, Object data) {
				calls[0]++;
				EventManager.getInstance().removeObserver(this);
			}
		});
		final boolean[] finished = {false};
		new TextureLoader(new LoadListener() {
			public void onItemLoaded(String name) {
			}

			public void onLoadFinished() {
				finished[0] = true;
			}
		});
		LoadingProgressBar bar = null;
		List<Integer> steps = new ArrayList<Integer>();
		// Up to 1000 frames of 10 ms each. A progress value is recorded only when it differs from
		// the last one, so steps holds each distinct value once.
		for (int i = 0; i < 1000 && !finished[0]; i++) {
			GameStart.idle(10);
			org.cocos2d.e.d scene = org.cocos2d.g.c.h().ccRunningScene();
			for (Object child : scene == null ? new ArrayList() : scene.R()) {
				if (child instanceof LoadingProgressBar) bar = (LoadingProgressBar) child;
			}
			if (bar != null && (steps.isEmpty() || steps.get(steps.size() - 1) != bar.progress)) steps.add(bar.progress);
		}
		assertTrue(finished[0]);
		assertEquals(1, calls[0]);
		// One step per frame's task, the last (FinishLoadTask) filling the bar.
		assertTrue(steps.get(0) <= 2);
		// Consecutive values must rise by exactly one; for example, a start of 1 must be followed
		// by 2, 3 and so on, with none skipped.
		for (int i = 1; i < steps.size(); i++) assertEquals(steps.get(0) + i, (int) steps.get(i));
		assertEquals(bar.total, bar.progress);
		assertEquals(100.0F, bar.progressFill.ccPercentage(), 0.01F);
	}
}
