/*
 * Set button handler: makes the chosen balance, bucks for type 1 or piastres otherwise, equal to
 * the typed amount, then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

final class SetMoneySetListener implements View.OnClickListener {
    final SetMoneyDialog owner;
    private final int type;

    SetMoneySetListener(SetMoneyDialog setMoneyDialog, int currencyType) {
        owner = setMoneyDialog;
        type = currencyType;
    }

    @Override
    public final void onClick(View view) {
        EditText et = (EditText) owner.dialog.findViewById(R.id.set_money_count);
        int i = Integer.parseInt(et.getText().toString()) < 0 ? 0 : Integer.parseInt(et.getText().toString());
        if (type == 1) {
            // The target is reached by adding the difference, e.g. 300 bucks and input 120 give
            // addBucks(-180), leaving 120.
            GameState.getInstance().addBucks(i - GameState.getInstance().getBucks());
        } else {
            GameState.getInstance().addPiastres(i - GameState.getInstance().getPiastres());
        }
        owner.dialog.dismiss();
    }
}
