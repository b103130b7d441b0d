/*
 * Menu action that raises the social friendliness score by 100 when executed.
 */
package com.garsanex.android.vegas;

final class AddPoints100Action implements Callback {
    @Override
    public void execute() {
        GameState.getInstance().getSocial().changeFriendliness(100);
    }
}
