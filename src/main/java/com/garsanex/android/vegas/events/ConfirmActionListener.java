/*
 * Callback that ShowConfirmAction gives to its dialog. When invoked, it starts an ACTION_VIEW
 * intent for the action's url on the Activity returned by org.cocos2d.g.c.b(), and logs
 * ActivityNotFoundException when no app handles it.
 */
package com.garsanex.android.vegas.events;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class ConfirmActionListener implements CancelCallback {
    final ShowConfirmAction action;

    ConfirmActionListener(ShowConfirmAction action) {
        this.action = action;
    }

    @Override
    public final void onCancelled() {
        org.cocos2d.g.c.h();
        Activity activity = org.cocos2d.g.c.b();
        try {
            // The url field is read at this moment, so it holds whatever
            // ShowConfirmAction.applyAction last set.
            activity.startActivity(new Intent("android.intent.action.VIEW", this.action.url));
        } catch (ActivityNotFoundException e) {
            Log.e("ConfirmActErr", e.toString());
        }
    }
}
