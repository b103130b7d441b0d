/*
 * Sets up a fullscreen, screen-on window that hosts a translucent GameSurfaceView, and hands the
 * view and a SurfaceReadyCallback to the cocos2d calls. It then reads the display's pixel depth
 * and keeps the result as trueColor, which isSupported reports. Nothing changes trueColor after
 * the constructor.
 */
package com.garsanex.android.vegas.platform.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Window;
import android.view.WindowManager;

import com.garsanex.android.vegas.platform.Checkable;
import com.garsanex.android.vegas.util.GameSurfaceView;

import org.cocos2d.h.j;
import org.cocos2d.h.o;
import org.cocos2d.h.t;

public final class DisplaySurface implements t, Checkable {
	private boolean trueColor;
	
	public DisplaySurface(Activity activity) {
		// Window features must be requested before setContentView adds content, so this call stays
		// first.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		GameSurfaceView surfaceView = new GameSurfaceView(activity);
		surfaceView.initialize();

		surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		org.cocos2d.g.c.h().a( surfaceView );
		activity.setContentView(surfaceView);
		o.a().a(this, new SurfaceReadyCallback(this), true);

		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

		PixelFormat pixelFormat = new PixelFormat();
		PixelFormat.getPixelFormatInfo(windowManager.getDefaultDisplay().getPixelFormat(), pixelFormat);
		// Example: a 24-bit display gives trueColor false yet skips the 16-bit texture call below;
		// only 32 bits or more count as true color.
		if(pixelFormat.bitsPerPixel < 32) {
			this.trueColor = false;
			// 16-bit displays get 16-bit textures
			if(pixelFormat.bitsPerPixel == 16) {
				j.a(Bitmap.Config.ARGB_4444);
			}
		} else {	
			this.trueColor = true;
		}		
	}
	
	@Override
	public boolean isSupported() {
		return this.trueColor;
	}
}
