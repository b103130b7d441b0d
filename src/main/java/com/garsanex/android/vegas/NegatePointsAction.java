/*
 * Changes friendliness by its own negative, so a value of 70 is changed by -70.
 */
package com.garsanex.android.vegas;

final class NegatePointsAction implements Callback {
    @Override
    public void execute() {
        GameState.getInstance().getSocial().changeFriendliness(-GameState.getInstance().getSocial().getCurrentFriendliness());
    }
}
