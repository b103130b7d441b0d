/*
 * Callback that logs the current friendliness at error level under the tag Friendliness.
 */
package com.garsanex.android.vegas;

import android.util.Log;

final class FriendlinessLogCheat implements Callback {
    @Override
    public final void execute() {
        Log.e("Friendliness", "myFriendliness = " + GameState.getInstance().getSocial().getCurrentFriendliness());
    }
}
