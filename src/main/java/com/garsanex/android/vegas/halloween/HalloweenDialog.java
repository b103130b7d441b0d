/*
 * Opens one countdown dialog for an event at a time. show sets the static showing flag before
 * handing a Runnable to post, so repeat calls are ignored while that Runnable is pending and while
 * the dialog is open. The Runnable builds the dialog and passes the time left until the event's
 * end to a CountdownLabel, which it keeps in the static dialogSize. Both buttons and the dismiss
 * listener clear showing again.
 */
package com.garsanex.android.vegas.halloween;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.CountdownLabel;

public final class HalloweenDialog {
    static CountdownLabel dialogSize;
    static boolean showing = false;
    public static void show(final int index) {
        if (!showing) {
            showing = true;
            org.cocos2d.g.c.h().e().post(new Runnable() {
                @Override
                public final void run() {
                  org.cocos2d.g.c.h();
                  Activity mainHandle = org.cocos2d.g.c.b();
                  final Dialog dialog = new Dialog(mainHandle, R.style.SettingsDialogTheme);
                  dialog.setContentView(R.layout.helloween_view);
                  // Time left is the event's end time minus the current time: an end of 5000 and a
                  // current time of 3200 give 1800. index must name an event that getEventById can
                  // return.
                  Long t = (long) (int) (GameState.getInstance().getEvents().getEventById(index).getTimeEnd() - TimeManager.getCurrentTime());
                  Integer textSize = 20;
                  // Opaque white, passed to CountdownLabel together with text size 20.
                  Integer color = Color.argb(255, 255, 255, 255);
                  Boolean align = true;
                  dialogSize = new CountdownLabel(dialog,t,color,textSize,align);
                  Button yesButton = (Button) dialog.findViewById(R.id.ok_but);
                  Button noButton = (Button) dialog.findViewById(R.id.but_close);
                  yesButton.setOnClickListener(new View.OnClickListener() {
                      public void onClick(View v) {
                          showing = false;
                          dialog.cancel();
                      }
                  });
                  noButton.setOnClickListener(new View.OnClickListener() {
                      public void onClick(View v) {
                          showing = false;
                          dialog.cancel();
                      }
                  });
                  dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                      @Override
                      public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                          // Returning true consumes only the search key, and every other key falls
                          // through to the dialog's default handling.
                          return (i == KeyEvent.KEYCODE_SEARCH);
                      }
                  });
                  dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface dialogInterface) {
                          // Also clears the flag when the dialog closes without either button,
                          // since cancel() ends in a dismiss as well.
                          showing = false;
                      }
                  });
                  dialog.show();
                }
            });
        }
    }
}
