/*
 * Listens under the name NotifySetParam and forwards the first notification argument to
 * ReferralDialog.setPendingEvent.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

final class NotifyParamCommand extends MessageBox {
    NotifyParamCommand(String name) {
        super(name);
    }

    @Override
    public final void onNotification(Object param1, Object unused) {
        ReferralDialog.setPendingEvent(param1);
    }
}
