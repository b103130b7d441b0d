/*
 * Runnable that MarathonCancelListener hands on when the marathon dialog is cancelled; running it
 * plays the mouse_click sound.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CancelSoundTask implements Runnable {
    final MarathonCancelListener cancelListener;

    CancelSoundTask(MarathonCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public final void run() {
        MarathonDialog marathon = cancelListener.marathon;
        SoundManager.playSound(R.raw.mouse_click);
    }
}
