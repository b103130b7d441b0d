package com.garsanex.android.vegas.dialogs;

/**
 * Carries the level and both amounts until run, then builds a LevelUpDialog through the byte
 * constructor.
 */
final class ShowLevelUpTask implements Runnable {
    private final int level;
    private final int money1;
    private final int money2;

    ShowLevelUpTask(int paramInt1, int paramInt2, int paramInt3) {
        this.level = paramInt1;
        this.money1 = paramInt2;
        this.money2 = paramInt3;
    }

    @Override
    public final void run() {
        new LevelUpDialog(this.level, this.money1, this.money2, (byte) 0);
    }
}
