/*
 * A callback that ends the ResourcesInfoDialog buying state when it is invoked.
 */
package com.garsanex.android.vegas.dialogs;

final class ResourceBuyCancelCallback implements CancelCallback {
    final ResourcesInfoDialog owner;
    
    ResourceBuyCancelCallback(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCancelled() {
        // Resetting buying lets the dialog accept another purchase attempt.
        this.owner.buying = false;
    }
}
