package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;

final class LevelUpCancelTask implements Runnable {
    final LevelUpCancelListener outer;

    LevelUpCancelTask(LevelUpCancelListener paramLevelUpCancelListener) {
        outer = paramLevelUpCancelListener;
    }

    @Override
    public final void run() {
        // Same check the constructor uses to create effect; when it fails, effect is null.
        if (TutorialManager.getInstance().isFinished())
            outer.outer.effect.release();
        SoundManager.playSound(R.raw.mouse_click);
    }
}
