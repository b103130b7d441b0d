/*
 * When a callback has been armed, takes one screen capture right after the superclass b(gl) pass
 * and reports either the bitmap or its absence to that callback, then disarms.
 */
package com.garsanex.android.vegas.graphics;

import android.graphics.Bitmap;

import com.garsanex.android.vegas.GameUtils;

import javax.microedition.khronos.opengles.GL10;

public class BitmapCaptureNode extends org.cocos2d.e.d {

    private BitmapCallback callback;
    private boolean pending = false;

    /**
     * Only the first callback set before the next b(gl) is kept; later calls are ignored until
     * that capture clears pending.
     */
    public final void setCallback (BitmapCallback cb) {
        if (!this.pending) {
            this.pending = true;
            this.callback = cb;
        }
    }

    @Override
    public final void b (GL10 gl) {
        super.b (gl);

        if (this.pending) {
            Bitmap bmp = GameUtils.captureScreenBitmap ();
            if (bmp != null) {
                this.callback.onCaptured (bmp);
            } else {
                this.callback.onEmpty ();
            }

            // Disarming here means each armed callback fires exactly once, on the first b(gl)
            // after it was set.
            this.pending = false;
            this.callback = null;
        }
    }
}
