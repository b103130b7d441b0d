/*
 * Runs the VK share flow under a Russian locale against VkServer. Each share opens the sign-in
 * dialog, which signIn completes by handing the sign-in page's redirect to the web view client.
 * The test checks a photo post, a refused post that adds no photo, and a level-up wall post. That
 * post sets flag 0x800 on sign-in and goes through after one captcha is answered with the server's
 * key.
 */
package com.garsanex.android.vegas;

import static com.garsanex.android.vegas.FacebookShareTest.camera;
import static com.garsanex.android.vegas.FacebookShareTest.levelUp;
import static com.garsanex.android.vegas.FacebookShareTest.says;
import static com.garsanex.android.vegas.FacebookShareTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.vk.api.CaptchaViewIds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.VkServer;

@RunWith(RobolectricTestRunner.class)
public class VkShareTest {
	/**
	 * viewId 0 matches the dialog whose class is named AuthDialog instead of looking for a view;
	 * the first showing match in shown order is returned.
	 */
	private static Dialog showing(int viewId) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && (viewId == 0 ? d.getClass().getSimpleName().equals("AuthDialog") : d.findViewById(viewId) != null)) return d;
		}
		return null;
	}

	/** The player signs in on the VK page: the page's redirect reaches the dialog's web view. */
	private static void signIn() throws Exception {
		waitFor("VK sign-in page", () -> showing(0) != null);
		WebView web = (WebView) ((ViewGroup) showing(0).findViewById(android.R.id.content)).getChildAt(0);
		// Redirects are not followed, so the Location header can be handed to onPageStarted as the
		// address the web view would move to.
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		shadowOf(web).getWebViewClient().onPageStarted(web, page.getHeaderField("Location"), null);
		GameStart.idle(50);
	}

	@Test
	public void screenshotAndLevelUpArePostedToVkThroughOneCaptcha() throws Exception {
		Locale.setDefault(new Locale("ru"));
		FacebookShareTest.startPastTutorial();
		GameState state = GameState.getInstance();

		camera().findViewById(R.id.but_vk).performClick();
		signIn();
		waitFor("photo posted", () -> says(R.string.screenshotUploadedTextVK));
		assertEquals(1, VkServer.photos().size());

		VkServer.refuse(true);
		camera().findViewById(R.id.but_vk).performClick();
		signIn();
		waitFor("refusal shown", () -> says(R.string.soc_vk_connectionError));
		assertEquals(1, VkServer.photos().size());
		VkServer.refuse(false);

		VkServer.askCaptchaOnce();
		levelUp().findViewById(R.id.vk).performClick();
		assertEquals(0, state.getFlags() & 0x800);
		signIn();
		assertTrue("registered once signed in", (state.getFlags() & 0x800) != 0);
		// A second sign-in dialog is answered before the wall post is sent, and the server meets
		// that post with its single captcha.
		signIn();
		waitFor("captcha asked", () -> showing(CaptchaViewIds.captchaInput) != null);
		// No wall post is stored while the captcha is still unanswered.
		assertEquals(0, VkServer.wallPosts().size());
		Dialog captcha = showing(CaptchaViewIds.captchaInput);
		((EditText) captcha.findViewById(CaptchaViewIds.captchaInput)).setText(VkServer.captchaKey());
		captcha.findViewById(CaptchaViewIds.submitButton).performClick();
		waitFor("wall post", () -> VkServer.wallPosts().size() == 1);
		assertTrue(String.valueOf(VkServer.wallPosts().get(0).get("attachments")).startsWith("photo"));
	}
}
