/*
 * Runs once on the executor thread: it posts a TreeUiTask for the tree to the UI thread through
 * c.h().b(), then shuts down the tree's executor.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

final class ExecutorTick implements Runnable {
    final ChristmasTree Christmas;

    ExecutorTick(ChristmasTree christmas) {
        this.Christmas = christmas;
    }

    @Override
    public void run() {
        c.h().b().runOnUiThread(new TreeUiTask(this.Christmas));
        try {
            if(Christmas.executor != null) {
                Christmas.executor.shutdownNow();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
