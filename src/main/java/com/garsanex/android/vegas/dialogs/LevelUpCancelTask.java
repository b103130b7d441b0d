package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class LevelUpCancelTask implements Runnable {
    final LevelUpCancelListener outer;

    LevelUpCancelTask(LevelUpCancelListener paramLevelUpCancelListener) {
        outer = paramLevelUpCancelListener;
    }

    @Override
    public final void run() {
        // The constructor creates effect only if the tutorial was finished then; otherwise effect is null.
        if (outer.outer.effect != null)
            outer.outer.effect.release();
        SoundManager.playSound(R.raw.mouse_click);
    }
}
