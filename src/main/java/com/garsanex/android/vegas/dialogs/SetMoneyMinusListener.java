/*
 * Minus button handler: subtracts the amount typed in the set_money_count field from bucks when
 * the type is 1, otherwise from piastres, then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

final class SetMoneyMinusListener implements View.OnClickListener {
    final SetMoneyDialog owner;
    private final int type;

    SetMoneyMinusListener(SetMoneyDialog setMoneyDialog, int currencyType) {
        owner = setMoneyDialog;
        type = currencyType;
    }

    @Override
    public final void onClick(View view) {
        EditText et = (EditText) owner.dialog.findViewById(R.id.set_money_count);
        // Negative entries count as 0, so "-5" changes nothing while "5" passes -5 to the add
        // call.
        int i = Integer.parseInt(et.getText().toString()) < 0 ? 0 : Integer.parseInt(et.getText().toString());
        if (type == 1) {
            GameState.getInstance().addBucks(-i);
        } else {
            GameState.getInstance().addPiastres(-i);
        }
        owner.dialog.dismiss();
    }
}
