/*
 * Completion callback used after registration from the invite button. It opens the friend-name
 * input with the same strings as the registered path and hands the invite dialog on to
 * InviteNameCallback.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.res.Resources;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class InviteLoginCallback implements CompletionListener {
   
   final InviteButtonListener buttonListener;
   
   InviteLoginCallback(InviteButtonListener buttonListener) {
      this.buttonListener = buttonListener;
   }

   @Override
   public final void onCompleted() {
      Resources res = c.h().b().getResources();
      TextInputDialog.show(res.getString(R.string.soc_inviteFriendTitle),
            res.getString(R.string.soc_inputFriendName),
            res.getString(R.string.soc_friendsDesc),
            res.getString(R.string.soc_friendNamePlaceholder),
            new InviteNameCallback(buttonListener.dialog));
   }
}
