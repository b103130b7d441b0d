/*
 * Receives the outcome of a one-shot capture: either a bitmap or notice that none came.
 */
package com.garsanex.android.vegas.graphics;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onCaptured (Bitmap bitmap);
    public void onEmpty ();
}
