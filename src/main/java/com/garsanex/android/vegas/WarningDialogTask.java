/*
 * Runnable that SlotConfigCallback posts when the server returns an error with a message. When
 * run, it shows an alert titled with warningTitleText, with that server message as its text and an
 * OK button, and passes no callback.
 */
package com.garsanex.android.vegas;

import android.app.Activity;

import com.garsanex.android.vegas.dialogs.AlertDialog2;

import org.cocos2d.g.c;

final class WarningDialogTask implements Runnable {

    final SlotManager manager;
    private final String message;
    
    WarningDialogTask(SlotManager paramSlotManager, String paramString)
    {
        this.manager = paramSlotManager;
        this.message = paramString;
    }
    @Override
    public void run()
    {
        c.h();
        Activity activity = c.b();
        String warningTitle = activity.getString(R.string.warningTitleText);
        String buttonOk = activity.getString(R.string.buttonOkText);
        AlertDialog2.showAlert(warningTitle, this.message, buttonOk, null);
    }
}
