/*
 * Close button handler. It dismisses directly rather than cancelling, so PdInfoCancelListener does
 * not run for this button.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class PdInfoCloseListener implements View.OnClickListener {
    final PdInfoDialog outer;

    PdInfoCloseListener(PdInfoDialog paramPdInfoDialog) {
        outer = paramPdInfoDialog;
    }

    @Override
    public final void onClick(View paramView) {
        outer.dialog.dismiss();
    }
}
