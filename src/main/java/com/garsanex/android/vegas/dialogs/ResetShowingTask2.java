package com.garsanex.android.vegas.dialogs;

final class ResetShowingTask2 implements Runnable {
    final ResourcesInfoDismissListener owner;
    
    ResetShowingTask2(ResourcesInfoDismissListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // Lets the next ResourcesInfoDialog.show call open a dialog.
        ResourcesInfoDialog.showing = false;
    }
}
