package com.garsanex.android.vegas.dialogs;

/**
 * Posted when the achievements dialog is cancelled; plays the click through AchievementDialog.
 */
final class ReloadRunnable implements Runnable {

    final PendingDialogCancelListener owner;

    ReloadRunnable(PendingDialogCancelListener pendingDialogCancelListener) {
        owner = pendingDialogCancelListener;
    }

    @Override
    public final void run()
    {
        AchievementDialog.access$500();
    }
}
