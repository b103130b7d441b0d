/*
 * Shows an info dialog with a first button and a close button, both of which dismiss it. show()
 * posts ShowPdInfoTask, which builds the dialog through the byte constructor. There is no guard
 * flag, so each call to show posts its own task. The key listener consumes the search key, and a
 * cancel dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class PdInfoDialog
{
  final Dialog dialog;

  public static void show()
  {
    c.h().e().post(new ShowPdInfoTask());
  }

  private PdInfoDialog()
  {
    c.h();
    Activity localActivity = c.b();
    this.dialog = new Dialog(localActivity, R.style.SettingsDialogTheme);
    this.dialog.setContentView(R.layout.pd_info_view);
    this.dialog.setOnKeyListener(new PdInfoKeyListener(this));
    ((Button)this.dialog.findViewById(R.id.but_first)).setOnClickListener(new PdInfoDismissButtonListener(this));
    ((Button)this.dialog.findViewById(R.id.but_close)).setOnClickListener(new PdInfoCloseListener(this));
    this.dialog.setOnCancelListener(new PdInfoCancelListener(this));
    this.dialog.show();
  }

  /**
   * The byte argument is ignored; it only forwards to the private constructor.
   */
  PdInfoDialog(byte paramByte)
  {
    this();
  }
}
