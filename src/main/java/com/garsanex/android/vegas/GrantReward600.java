/*
 * Menu action that shows PatricksDayDialog with the value 600L.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.PatricksDayDialog;

final class GrantReward600 implements Callback {
    @Override
    public void execute() {
        PatricksDayDialog.show(600L);
    }
}
