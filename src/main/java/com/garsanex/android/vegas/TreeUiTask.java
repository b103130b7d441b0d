/*
 * UI-thread task that runs when the tree's 30-second window ends: it stops the map effects, then
 * reloads the music and plays it only if music is enabled.
 */
package com.garsanex.android.vegas;

import android.util.Log;

final class TreeUiTask implements Runnable {
    final ChristmasTree Christmas;

    TreeUiTask(ChristmasTree christmas) {
        this.Christmas = christmas;
    }

    @Override
    public void run() {
        GameState.getInstance().getGameMap().stopEffects();
        // A failure while reloading or playing music is logged and its stack trace printed; the
        // effects have already been stopped by then.
        try
        {
            SoundManager.reloadMusic();
            if(SoundManager.isMusicEnabled())
                SoundManager.playMusic();
        }
        catch (Exception e)
        {
            Log.e("ChristmasTree:", "");
            e.printStackTrace();
        }
    }
}
