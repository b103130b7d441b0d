/*
 * Shows the invite-friends dialog. The static show methods post at most one construction to the
 * queue from c.h().e(). The constructor inflates the layout, wires every button and shows the
 * dialog. The static pending flag is set before posting and cleared only by
 * InviteDialogDismissListener, so requests made while a dialog is queued or open are dropped. The
 * dialog field holds the live Android dialog and is set to null once it is dismissed.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

public final class InviteFriendDialog {
   
   Dialog dialog;
   /**
    * Shared by all instances; true from the moment a show is requested until the resulting dialog
    * is dismissed.
    */
   static boolean pending = false;

   public static void show() {
      if (!pending) {
         pending = true;
         c.h().e().post(new InviteDialogShowTask());
      }
   }
   
   public static void showWithListeners(int increment, View.OnClickListener cancelOnClickListener, View.OnClickListener listener2) {
      if (!pending) {
         pending  = true;
         c.h().e().post(new InviteDialogShowWithListenersTask(increment, cancelOnClickListener, listener2));
      }
   }
   
   
   /**
    * firstButton controls the purchase row and increment fills the message's format argument. The
    * first listener runs on purchase, the second on dismiss, and either may be null.
    */
   InviteFriendDialog(boolean firstButton, int increment, View.OnClickListener cancelOnClickListener, View.OnClickListener listener2) {
      Activity activity = c.h().b();
      dialog = new Dialog(activity, R.style.SettingsDialogTheme);
      dialog.setContentView(R.layout.region_buy_view);
      dialog.setOnKeyListener(new InviteDialogKeyListener(this));
      TextView text1 = (TextView)dialog.findViewById(R.id.buyforpiastres_text);
      Button button1 = (Button)dialog.findViewById(R.id.buyforpiastres_button);
      TextView text2 = (TextView)dialog.findViewById(R.id.buyforpiastres_text);
      ImageView icon = (ImageView)dialog.findViewById(R.id.border1);
      ((Button)dialog.findViewById(R.id.buyforpiastres_button)).setOnClickListener(new InviteDialogConfirmListener(this, cancelOnClickListener));
      // increment is the format argument of notEnoughFriendsError3, so for example 3 is written
      // into that message.
      text2.setText(String.format(c.h().b().getString(R.string.notEnoughFriendsError3), increment));
      // The border icon keeps its space when the purchase row is hidden.
      if (firstButton) {
         text1.setVisibility(View.VISIBLE);
         button1.setVisibility(View.VISIBLE);
         icon.setVisibility(View.VISIBLE);
      } else {
         text1.setVisibility(View.GONE);
         button1.setVisibility(View.GONE);
         // INVISIBLE rather than GONE keeps the border icon's space in the layout while the
         // purchase row is hidden.
         icon.setVisibility(View.INVISIBLE);
      }
      Button button = (Button)dialog.findViewById(R.id.but_invite);
      button.setOnClickListener(new InviteButtonListener(this));
      button = (Button)dialog.findViewById(R.id.but_code);
      button.setOnClickListener(new CodeButtonListener(this));
      button = (Button)dialog.findViewById(R.id.but_cancel);
      button.setOnClickListener(new CancelButtonListener(this));
      button = (Button)dialog.findViewById(R.id.but_close);
      button.setOnClickListener(new CloseButtonListener(this));
      // Set before show(), so any dismissal, from a button or from the back key's cancel, clears
      // pending.
      dialog.setOnDismissListener(new InviteDialogDismissListener(this, listener2));
      dialog.show();
   }
   
   /**
    * Needs a non-null dialog, which holds only until the dismiss listener clears the field.
    */
   public final void closeDialog() {
      SoundManager.playSound(R.raw.mouse_click);
      dialog.dismiss();
   }
   
}
