/*
 * Close button handler for a SetMoneyDialog: a click dismisses its dialog without changing any
 * balance.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class SetMoneyCloseListener implements View.OnClickListener {
    final SetMoneyDialog owner;

    SetMoneyCloseListener(SetMoneyDialog setMoneyDialog) {
        owner = setMoneyDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
}
