/*
 * A task that clears ResourcesInfoDialog's static showing flag.
 */
package com.garsanex.android.vegas.dialogs;

final class ResourcesInfoResetShowingTask implements Runnable {
    final ResourcesInfoDismissListener owner;
    
    ResourcesInfoResetShowingTask(ResourcesInfoDismissListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // Clearing the flag lets the resources dialog be shown again.
        ResourcesInfoDialog.showing = false;
    }
}
