/*
 * When cancelled, shows a second warning alert from string resources instead of ignoring the event
 * at once. It passes an EventIgnoreCallback for the same event alongside the ignore label and null
 * alongside the cancel label, so ignoring needs this second choice.
 */
package com.garsanex.android.vegas.events;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CancelCallback;

final class IgnoreWarningCallback implements CancelCallback {
    final EventBase host;

    IgnoreWarningCallback(EventBase e) {
        host = e;
    }

    @Override
    public final void onCancelled() {
        EventBase e = host;
        org.cocos2d.g.c.h();
        Activity ctx = org.cocos2d.g.c.b();
        String warning = ctx.getString(R.string.ignoreEventWarning2);
        String ignore = ctx.getString(R.string.ignoreText);
        String cancel = ctx.getString(R.string.buttonCancelText);
        CancelCallback onCancel = new EventIgnoreCallback(e);
        String info = ctx.getString (R.string.warningTitleText);
        AlertDialog2.showDualAlert(info,warning,ignore,onCancel,cancel,null);
    }
}
