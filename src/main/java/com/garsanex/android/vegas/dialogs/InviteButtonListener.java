/*
 * Click handler for the invite button that first dismisses the invite dialog. A registered player
 * then gets a text-input dialog asking for a friend's name. Anyone else sees RegistrationDialog,
 * whose completion callback opens that same input.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.res.Resources;
import android.view.View;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class InviteButtonListener implements View.OnClickListener {
   
   final InviteFriendDialog dialog;
   
   InviteButtonListener(InviteFriendDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      dialog.dialog.dismiss();
      if (GameState.getInstance().getSocial().isRegistered()) {
         // Strings come from the activity returned by c.h().b(), the same activity the invite
         // dialog was built on.
         Resources res = c.h().b().getResources();
         TextInputDialog.show(res.getString(R.string.soc_inviteFriendTitle),
               res.getString(R.string.soc_inputFriendName),
               res.getString(R.string.soc_friendsDesc),
               res.getString(R.string.soc_friendNamePlaceholder),
               new InviteNameCallback(dialog));
      } else {
         RegistrationDialog.show(new InviteLoginCallback(this));
      }
   }

}
