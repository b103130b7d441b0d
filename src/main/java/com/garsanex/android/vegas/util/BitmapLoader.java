/*
 * Fetches an image over HTTP and decodes it into a Bitmap, either blocking in downloadBitmap or
 * through loadBitmapAsync, which starts a new thread on each call. That thread runs
 * BitmapLoadTask, which hands the result on through BitmapCallbackTask to the DrawableCallback.
 */
package com.garsanex.android.vegas.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapLoader {
	 	
    /**
     * Blocks until the whole response is read, and returns null when the URL is malformed, when
     * the connection or read fails with an IOException, or when BitmapFactory cannot decode the
     * bytes.
     */
    public static Bitmap downloadBitmap(final String url) {
        Bitmap result = null;
        try {
            final URL myFileUrl = new URL (url);
            final HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                final InputStream is = conn.getInputStream();
                try {
                    result = BitmapFactory.decodeStream(is);
                } finally {
                    // The stream is closed before the connection is disconnected, and both of
                    // these run even when decoding or reading throws.
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception",e.getMessage());        
        }
        
                          
        return result;
    }
	
	/**
	 * The task runs on a thread of its own, so this call returns before the download is finished.
	 */
	public static void loadBitmapAsync(final String url, final DrawableCallback callback) {
		final BitmapLoadTask task = new BitmapLoadTask(url, callback);
		new Thread(task).start();
	}

}
