/*
 * A task whose only effect is to play the mouse-click sound.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class MoreGamesCancelTask implements Runnable {
    final MoreGamesCancelListener outer;

    MoreGamesCancelTask(MoreGamesCancelListener paramMoreGamesCancelListener) {
        outer = paramMoreGamesCancelListener;
    }

    @Override
    public final void run() {
        // The outer listener reference is held but not read here. Running the task just plays the
        // click.
        SoundManager.playSound(R.raw.mouse_click);
    }
}
