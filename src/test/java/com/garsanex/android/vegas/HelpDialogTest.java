/*
 * Checks that the help page opens only after the tutorial. During the tutorial the options menu's
 * help item shows no web view. Afterwards the help item loads help.html from the localized assets
 * folder, which must exist, and once closed the help can be opened again.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {
	@Test
	public void helpOpensItsPageAfterTheTutorialAndCloses() throws Exception {
		MainActivity activity = GameStart.start();
		TutorialTest.tap("actionOptions");
		TutorialTest.tap("actionShowHelp");
		assertTrue(TutorialTest.showing(R.id.webview) == null);

		TutorialManager.getInstance().completeTutorial();
		TutorialTest.tap("actionShowHelp");
		Dialog help = TutorialTest.showing(R.id.webview);
		String page = activity.getString(R.string.localized_assets_folder) + "/help.html";
		assertEquals("file:///android_asset/" + page, shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
		// Opening the asset throws an exception if help.html is missing from that folder, which
		// fails the test.
		activity.getAssets().open(page).close();
		help.findViewById(R.id.but_close).performClick();
		GameStart.idle(300);
		assertTrue(TutorialTest.showing(R.id.webview) == null);
		TutorialTest.tap("actionShowHelp");
		assertTrue(TutorialTest.showing(R.id.webview) != null);
	}
}
