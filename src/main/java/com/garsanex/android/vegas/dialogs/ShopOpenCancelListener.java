/*
 * Button handler that unlocks ShopWindow and then cancels its dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ShopOpenCancelListener implements View.OnClickListener
{
    ShopOpenCancelListener(ShopWindow owner) {
        this.owner = owner;
    }

    public final void onClick(View paramView)
    {
        // Cleared before cancel(), so the cancel listeners already see the window unlocked.
        this.owner.locked = false;
        this.owner.dialog.cancel();
    }

    final ShopWindow owner;
}
