/*
 * When run, builds the resources info dialog for the building id held in message, as
 * ResourcesInfoDialog.show supplied it.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowResourcesInfoTask implements Runnable {
    private final String message;
    
    ShowResourcesInfoTask(String msg) {
        this.message = msg;
    }
    
    @Override
    public final void run() {
        new ResourcesInfoDialog(this.message, (byte) 0);
    }
}
