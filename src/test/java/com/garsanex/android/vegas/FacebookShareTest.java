package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.FacebookServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
	/** Idles until the answer of a worker thread has been handled, at most 10 s. */
	static void waitFor(String what, Callable<Boolean> done) throws Exception {
		// Runs up to 500 rounds of a 20 ms sleep plus 20 ms of looper time, about 10 s; the
		// condition is checked once more after the loop so the assert reports a timeout.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			GameStart.idle(20);
		}
		assertTrue(what, done.call());
		GameStart.idle(200);
	}

	static boolean says(int text) {
		return GameStart.dialogText().contains(org.cocos2d.g.c.a.getString(text));
	}

	/** The menu item of the running scene that calls the given method. */
	static org.cocos2d.f.c item(String selector) throws Exception {
		return TutorialTest.find(org.cocos2d.g.c.h().ccRunningScene(), selector);
	}

	/** A saved game past the tutorial, as the camera and the level-up shares need. */
	static MainActivity startPastTutorial() throws Exception {
		MainActivity activity = GameStart.start();
		TutorialManager.getInstance().setStep(26);
		GameStart.idle(200);
		return activity;
	}

	/** Taps the camera button; returns the screenshot dialog. */
	static Dialog camera() throws Exception {
		item("makePhoto").ccActivate();
		GameStart.idle(300);
		// The assert confirms the all-networks screenshot query is showing before its dialog is
		// returned.
		assertTrue(says(R.string.screenshotQueryMessageTextAllNetworks));
		return ShadowDialog.getLatestDialog();
	}

	static Dialog levelUp() {
		GameState.getInstance().gainNextLevel();
		GameStart.idle(300);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void screenshotAndLevelUpArePostedToFacebook() throws Exception {
		startPastTutorial();
		GameState state = GameState.getInstance();

		camera().findViewById(R.id.but_third).performClick();
		GameStart.idle(300);
		// After but_third is clicked, exactly one file must exist in the external Pictures folder.
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Pictures").list().length);

		camera().findViewById(R.id.but_fb).performClick();
		waitFor("photo uploaded", () -> says(R.string.screenshotUploadedText));
		assertEquals(1, FacebookServer.photos().size());
		byte[] jpeg = (byte[]) FacebookServer.photos().get(0).get("picture");
		// A JPEG stream begins with byte 0xFF, so the first byte shows that the uploaded picture
		// is JPEG data.
		assertEquals((byte) 0xFF, jpeg[0]);

		FacebookServer.refuse(true);
		camera().findViewById(R.id.but_fb).performClick();
		waitFor("refusal shown", () -> says(R.string.screenshotUploadedError));
		assertEquals(1, FacebookServer.photos().size());
		FacebookServer.refuse(false);

		Dialog level = levelUp();
		int bucks = state.getBucks();
		level.findViewById(R.id.facebook).performClick();
		assertEquals("not registered before the post", 0, state.getFlags() & 0x200);
		waitFor("registered", () -> (state.getFlags() & 0x200) != 0);
		assertEquals(1, FacebookServer.feed().size());
		// The first connection adds 5 bucks; closing the dialog later posts a second feed entry
		// without paying again.
		assertEquals("connecting pays facebookCoins", bucks + 5, state.getBucks());

		level.findViewById(R.id.but_close).performClick();
		waitFor("level-up post", () -> FacebookServer.feed().size() == 2);
		assertEquals("only the first connection pays", bucks + 5, state.getBucks());
		Map<String, Object> post = FacebookServer.feed().get(1);
		// The caption must be shareLevelText formatted with the current level.
		assertEquals(String.format(org.cocos2d.g.c.a.getString(R.string.shareLevelText), state.getLevel()), post.get("caption"));
	}
}
