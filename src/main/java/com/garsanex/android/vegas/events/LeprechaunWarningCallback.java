/*
 * Dialog callback that opens shop info for the fountain decor building; PatricksDayEvent pairs it
 * with the buy button of its leprechaun warning.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.ShopInfoDialog;

final class LeprechaunWarningCallback
implements CancelCallback {
    LeprechaunWarningCallback() {
    }

    @Override
    public final void onCancelled() {
        ShopInfoDialog.show("building_pd_decor_fountain");
    }
}
