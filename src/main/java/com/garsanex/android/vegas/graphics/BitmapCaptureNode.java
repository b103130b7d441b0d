package com.garsanex.android.vegas.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garsanex.android.vegas.GameUtils;

import javax.microedition.khronos.opengles.GL10;

public class BitmapCaptureNode extends org.cocos2d.e.d {

    private BitmapCallback callback;
    private boolean pending = false;

    public final void setCallback (BitmapCallback cb) {
        // A request made while another is pending is ignored, and its callback is never called.
        if (!this.pending) {
            this.pending = true;
            this.callback = cb;
            // Without a GL surface (org.cocos2d.g.c.d_3 null) no frame visits this node and no
            // pixels can be read, so the window's views are captured at once instead.
            if (org.cocos2d.g.c.d_3 == null) {
                View root = org.cocos2d.g.c.b().getWindow().getDecorView();
                Bitmap bmp = null;
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);
                    root.draw(new Canvas(bmp));
                }
                this.pending = false;
                this.callback = null;
                if (bmp != null) {
                    cb.onCaptured(bmp);
                } else {
                    cb.onEmpty();
                }
            }
        }
    }

    @Override
    public final void b (GL10 gl) {
        super.b (gl);

        // The capture runs after super.b has drawn. The callback is dropped after one call, so
        // each request is answered once.
        if (this.pending) {
            Bitmap bmp = GameUtils.captureScreenBitmap ();
            if (bmp != null) {
                this.callback.onCaptured (bmp);
            } else {
                this.callback.onEmpty ();
            }

            this.pending = false;
            this.callback = null;
        }
    }
}
