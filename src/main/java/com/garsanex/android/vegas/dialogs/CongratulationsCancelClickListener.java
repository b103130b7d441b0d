/*
 * A click handler that closes the congratulations window by cancelling its dialog rather than
 * dismissing it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CongratulationsCancelClickListener implements android.view.View.OnClickListener {

    final CongratulationsWindow owner;

    CongratulationsCancelClickListener(CongratulationsWindow congratulationsWindow) {
        owner = congratulationsWindow;
    }

    @Override
    public final void onClick(View view) {
        // Dialog.cancel() runs any cancel listener first and then dismisses, so cancel-side
        // cleanup still takes place.
        owner.dialog.cancel();
    }
}
