/*
 * Close-button handler for MarathonDialog. It closes the dialog by cancelling it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class MarathonCloseButtonListener implements View.OnClickListener {

    final MarathonDialog marathon;

    MarathonCloseButtonListener(MarathonDialog marathon) {
        this.marathon = marathon;
    }

    public final void onClick(View view) {
        // Using cancel() means any cancel listener on the dialog runs before it is dismissed.
        marathon.dialog.cancel();
    }
}
