/*
 * Dialog button listener that finishes the activity given at construction, whichever button index
 * it receives.
 */
package com.garsanex.android.vegas;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    FinishOnClickListener(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
