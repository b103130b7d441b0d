/*
 * Menu action that raises the social friendliness score by 200 when executed.
 */
package com.garsanex.android.vegas;

final class AddPoints200Action implements Callback {
    @Override
    public void execute() {
        GameState.getInstance().getSocial().changeFriendliness(200);
    }
}
