/*
 * Menu action that opens SetMoneyDialog in mode 1.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.SetMoneyDialog;

final class SetModeOneAction implements Callback {
    @Override
    public void execute() {
        SetMoneyDialog.showSetMoneyDialog(1);
    }
}
