/*
 * Ignore-button handler. It queues a SuperSaleIgnoreClickTask through c.h().e().a to call the
 * ignore listener given to show, then plays the click sound and dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class SuperSaleIgnoreClickListener implements View.OnClickListener {
    final SuperSaleWindow window;
    private final android.view.View.OnClickListener listener;

    SuperSaleIgnoreClickListener(SuperSaleWindow superSaleWindow,
            android.view.View.OnClickListener onclicklistener) {
        window = superSaleWindow;
        listener = onclicklistener;
    }

    public final void onClick(View view) {
        // The ignore listener is not called directly here. It runs from the queued task and
        // receives a null view.
        c.h().e().a(new SuperSaleIgnoreClickTask(this, listener));
        SoundManager.playSound(R.raw.mouse_click);
        window.dialog.dismiss();
    }
}
