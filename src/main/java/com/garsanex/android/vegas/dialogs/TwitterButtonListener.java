/*
 * Click listener that setBonusButton puts on the twitter_img view; each click calls
 * shareTwitterWall on the GameState singleton.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class TwitterButtonListener implements View.OnClickListener {

    final MarathonDialog marathon;

    TwitterButtonListener(MarathonDialog marathon) {
        this.marathon = marathon;
    }

    public final void onClick(View view) {
        GameState.getInstance().shareTwitterWall();
    }
}
