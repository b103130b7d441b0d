/*
 * Click handler for the first button; it dismisses the dialog without running the cancel listener.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class PdInfoDismissButtonListener implements View.OnClickListener {
    final PdInfoDialog outer;

    PdInfoDismissButtonListener(PdInfoDialog paramPdInfoDialog) {
        outer = paramPdInfoDialog;
    }

    @Override
    public final void onClick(View paramView) {
        outer.dialog.dismiss();
    }
}
