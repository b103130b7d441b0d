/*
 * Handles the build-event button of the St. Patrick's Day dialog. It branches on the stage value
 * that was captured when the dialog was built.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class BuildEventListener implements View.OnClickListener {
    private final int stage;
    final PatricksDayDialog dialog;

    BuildEventListener(PatricksDayDialog patricksDayDialog, int stage2) {
        dialog = patricksDayDialog;
        stage = stage2;
    }

    public final void onClick(View v) {
        // Stage 4 and up, which includes the forced 5 once the treasure exists, closes the
        // progress window, clears its showing flag and opens the treasure info. Lower stages only
        // show an alert saying the event is not done.
        if (stage >= 4){
           SoundManager.playSound(R.raw.mouse_click);
           dialog.dialog.dismiss();
            PatricksDayDialog.showing = false;
           ResourcesInfoDialog.show("building_pd_treasure");
        }else{
            c.h();
            String title = c.b().getString(R.string.patricksDayTitle);
            c.h();
            String text = c.b().getString(R.string.patricksDayEventNotDone);
            c.h();
            AlertDialog2.showAlert(title, text, c.b().getString(R.string.buttonOkText), null);

        }


    }
}
