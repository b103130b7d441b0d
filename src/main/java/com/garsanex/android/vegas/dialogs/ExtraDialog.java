/*
 * Builds and shows a dialog from the extra_view layout with close, new-game, repair and collect
 * buttons. show() is the entry point. A static shown flag allows only one instance at a time, and
 * show() calls org.cocos2d.c.d.b().a(false) before posting construction. The dismiss listener
 * clears the flag and calls a(true), so the two calls pair up. Repair and new game hand their
 * GameState calls to c.h().e().a, while collect goes through org.cocos2d.h.o.a().a. A new game
 * needs two confirmation alerts in a row.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

import javax.microedition.khronos.opengles.GL10;

public final class ExtraDialog
{

    /**
     * Set by show() and cleared only in the dismiss listener; while it is true, show() does
     * nothing.
     */
    static boolean shown = false;
    Dialog dialog;
    /**
     * Keeps the new-game button from stacking alerts. It is set on the first press and cleared
     * when continue is chosen in either alert. It stays set on the final confirm, where this
     * dialog is dismissed.
     */
    boolean newGamePending;

    public static void show() {
        if (!shown) {
            shown = true;
            // Paired with the a(true) call in the dismiss listener; a rejected show() makes
            // neither call.
            org.cocos2d.c.d.b().a(false);

            // The flag is set before posting, so a second call made before this Runnable runs is
            // still rejected.
            c.h().e().post(new Runnable() {
                @Override
                public final void run()
                {
                    new ExtraDialog();
                }
            });
        }
    }

    private ExtraDialog()
    {
        newGamePending = false;
        c.h();
        Activity activity = c.b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.extra_view);
        // Returning true for keycode 84 consumes that key; every other key returns false and keeps
        // its default handling, back included.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallow the search key
                return keyCode == 84;
            }
        });
        // Both close buttons only play the click sound and dismiss; the dismiss listener does the
        // cleanup.
        android.widget.Button closeButton = (android.widget.Button)dialog.findViewById(R.id.but_close);
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SoundManager.playSound(R.raw.mouse_click);
                dialog.dismiss();
            }
        });
        android.widget.Button newGameButton = (android.widget.Button)dialog.findViewById(R.id.but_new_game);
        newGameButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                // Further presses are ignored while an alert chain from an earlier press is still
                // open.
                if(!newGamePending)
                {
                    newGamePending = true;
                    SoundManager.playSound(R.raw.mouse_click);
                    c.h();
                    Activity titleActivity = c.b();
                    String titleText = titleActivity.getString(R.string.newGameText);
                    c.h();
                    Activity warningActivity = c.b();
                    String warningText = warningActivity.getString(R.string.newGameWarning);
                    c.h();
                    Activity confirmActivity = c.b();
                    String confirmText = confirmActivity.getString(R.string.startNewGameText);
                    c.h();
                    Activity continueActivity = c.b();
                    String continueText = continueActivity.getString(R.string.continueGameText);
                    // Confirming the first alert does not act yet. It opens a second alert using
                    // newGameWarning2, and only confirming that one dismisses this dialog and
                    // calls GameState.R().
                    CancelCallback onConfirm = new CancelCallback() {
                        public final void onCancelled() {
                            c.h();
                            Activity titleActivity = c.b();
                            String titleText = titleActivity.getString(R.string.newGameText);
                            c.h();
                            Activity warningActivity = c.b();
                            String warningText = warningActivity.getString(R.string.newGameWarning2);
                            c.h();
                            Activity confirmActivity = c.b();
                            String confirmText = confirmActivity.getString(R.string.startNewGameText);
                            c.h();
                            Activity continueActivity = c.b();
                            String continueText = continueActivity.getString(R.string.continueGameText);
                            CancelCallback onConfirm = new CancelCallback() {
                                public final void onCancelled() {
                                    // Dismissing runs the dismiss listener cleanup; R() is handed
                                    // to c.h().e().a instead of being called inside the click
                                    // callback.
                                    dialog.dismiss();
                                    c.h().e().a(new Runnable() {
                                        public final void run() {
                                            GameState.getInstance().R();
                                        }
                                    });
                                }

                            };
                            CancelCallback onContinue = new CancelCallback() {
                                public final void onCancelled() {
                                    // Choosing continue re-enables the new-game button while this
                                    // dialog stays open.
                                    newGamePending = false;
                                }

                            };
                            AlertDialog2.showTwoButtonAlert(titleText, warningText, confirmText, onConfirm, continueText, onContinue);
                        }

                    };
                    CancelCallback onContinue = new CancelCallback() {
                        public final void onCancelled() {
                            // Same reset for the first alert, so declining at either stage allows
                            // another attempt.
                            newGamePending = false;
                        }

                    };
                    AlertDialog2.showTwoButtonAlert(titleText, warningText, confirmText, onConfirm, continueText, onContinue);
                }
            }

        });
        android.widget.Button repairButton = (android.widget.Button)dialog.findViewById(R.id.but_repair);
        repairButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                repair();
            }
        });
        android.widget.Button collectButton = (android.widget.Button)dialog.findViewById(R.id.but_collect);
        collectButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                collect();
            }
        });
        // Behaves exactly like the top close button at but_close.
        android.widget.Button closeBottomButton = (android.widget.Button)dialog.findViewById(R.id.buttonclosebottom);
        closeBottomButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SoundManager.playSound(R.raw.mouse_click);
                dialog.dismiss();
            }

        });
        // Runs however the dialog closes, whether by either close button, repair, collect, the
        // final confirm or the back key. Each of these paths therefore restores shown and makes
        // the a(true) call.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialog) {
                shown = false;
                org.cocos2d.c.d.b().a(true);
            }

        });
        dialog.show();
    }

    /**
     * Plays the click sound and dismisses, then hands GameState.C() to c.h().e().a.
     */
    public final void repair()
    {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dismiss();
        c.h().e().a(new Runnable() {
            public final void run() {
                GameState.getInstance().C();
            }
        });
    }

    /**
     * Like repair(), but GameState.B() runs inside an org.cocos2d.h.r callback passed to
     * org.cocos2d.h.o.a().a. The callback receives a GL10 that B() is not given.
     */
    public final void collect() {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dismiss();
        org.cocos2d.h.o.a().a(new org.cocos2d.h.r() {
            @Override
            public final void a(GL10 gl10) {
                GameState.getInstance().B();
            }

        });
    }

}
