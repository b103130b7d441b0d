/*
 * Only clears the dialog's buying flag; ResourceClickListener passes it as the last callback of
 * its purchase alert.
 */
package com.garsanex.android.vegas.dialogs;

final class ResetBuyingFlagCallback implements CancelCallback {
    final ResourcesInfoDialog owner;
    
    ResetBuyingFlagCallback(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCancelled() {
        this.owner.buying = false;
    }
}
