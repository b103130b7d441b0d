/*
 * Runs MainActivity under Robolectric with native graphics for a set time and reports what it
 * shows. After the looper has idled launch.seconds (10 when unset), it prints the visible texts of
 * the window and of any showing dialog, the latest toast, and whether the activity is finishing.
 * The window is then drawn into a bitmap with the dialog on top and written out as a PNG.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.StandInServers;

/**
 * The start command (README): the host's part only. Robolectric creates MainActivity as Android would,
 * with the server stand-ins up; the main looper runs for -Dlaunch.seconds, then what the screen shows
 * is printed and the window is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		StandInServers.start();
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("launch.seconds", 10)));
		View root = activity.getWindow().getDecorView();
		print("activity", root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) print("dialog", dialog.getWindow().getDecorView());
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("finishing: " + activity.isFinishing());

		// Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View d = dialog.getWindow().getDecorView();
			// The dialog is drawn centred over the window; for example, a 1280 wide root and a 600
			// wide dialog shift it right by 340.
			canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
			d.draw(canvas);
		}
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("png: " + png.getAbsolutePath());
	}

	private static void print(String where, View view) {
		// A hidden view skips its whole subtree, so texts inside invisible groups are never
		// printed.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(where + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(where, ((ViewGroup) view).getChildAt(i));
		}
	}
}
