/*
 * Checks that layouts hold the views the code looks up. The first test reads layout-ids.txt from
 * the test classpath line by line and inflates each named layout. It collects every id that is
 * missing or whose view is not of the expected class, so a single assertion lists all the
 * mismatches. The second test builds a CaptchaDialog, finds its views by raw numeric ids and
 * checks the URL its WebView loaded.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/** layout-ids.txt: per layout, "Class:id,id" groups of the ids the code finds there and the classes it casts them to. */
	@Test
	public void everyLayoutHoldsTheIdsTheCodeLooksUpWithTheirClasses() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String pkg = activity.getPackageName();
		List<String> wrong = new ArrayList<String>();
		// Each line is a layout name followed by space-separated groups of the form Class:id,id.
		BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("layout-ids.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] groups = line.split(" ");
			// groups[0] is the layout name; getIdentifier returns 0 for an unknown name, and
			// inflating resource 0 throws, so that aborts the test instead of being listed.
			View root = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier(groups[0], "layout", pkg), null);
			for (int g = 1; g < groups.length; g++) {
				String[] classAndIds = groups[g].split(":");
				Class<?> type = viewClass(classAndIds[0]);
				for (String id : classAndIds[1].split(",")) {
					int resId = activity.getResources().getIdentifier(id, "id", pkg);
					// The pseudo id (root) stands for the inflated root view; an id with no
					// resource yields null, which isInstance rejects, so it is reported just like
					// a view of the wrong class.
					View view = id.equals("(root)") ? root : resId == 0 ? null : root.findViewById(resId);
					// Entries read layout/id Class, naming the expected class.
					if (!type.isInstance(view)) wrong.add(groups[0] + "/" + id + " " + classAndIds[0]);
				}
			}
		}
		// Comparing against an empty list makes a failure print every collected mismatch at once.
		assertEquals(new ArrayList<String>(), wrong);
	}

	@Test
	public void captchaDialogFindsItsViewsByItsNumericIds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new com.vk.api.CaptchaDialog("http://vk.example/captcha.php?sid=5", "5", activity, "http://vk.example/method/x?");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Literal ids are used because the dialog is looked up by number here; they must still
		// resolve to a Button, an EditText and a WebView.
		assertTrue(dialog.findViewById(0x7f080072) instanceof Button);
		assertTrue(dialog.findViewById(0x7f080071) instanceof EditText);
		// The WebView must have loaded the first constructor argument.
		assertEquals("http://vk.example/captcha.php?sid=5", shadowOf((WebView) dialog.findViewById(0x7f080055)).getLastLoadedUrl());
	}

	/**
	 * Tries the short name in each package in turn and returns the first class that loads; a name
	 * found in none throws, which fails the test.
	 */
	private static Class<?> viewClass(String name) throws ClassNotFoundException {
		for (String pkg : new String[] {"android.widget.", "android.view.", "android.webkit.", "com.garsanex.android.common."}) {
			try {
				return Class.forName(pkg + name);
			} catch (ClassNotFoundException e) {
			}
		}
		throw new ClassNotFoundException(name);
	}
}
