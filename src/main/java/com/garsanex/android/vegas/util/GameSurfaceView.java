/*
 * A view subclass of g that, on every size change, passes the new width and height to c.h().a
 * before the inherited handling runs; calling initialize makes it focusable for both keys and
 * touch.
 */
package com.garsanex.android.vegas.util;

import android.content.Context;

import org.cocos2d.g.c;
import org.cocos2d.h.g;

public final class GameSurfaceView extends g {

    public GameSurfaceView(final Context context) {
        super(context);
    }

    public final void initialize() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
    	final c d = c.h();
        d.a(width, height);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
