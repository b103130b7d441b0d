/*
 * Deferred mode-0 construction used by showCongratulations. It keeps the nine request values and,
 * when run, creates a CongratulationsWindow with zero offsets, which builds and shows its dialog.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowCongratulationsRunnable implements Runnable {
    @Override
    public final void run() {
        // rewardText goes into the s2 slot, which mode 0 reads as a string resource name rather
        // than literal text.
        new CongratulationsWindow(0, s, level, text, rewardText, imageName, xp, money1, money2, money3, 0, 0);
    }

    private final String s;
    private final int level;
    private final String text;
    private final String rewardText;
    private final String imageName;
    private final int xp;
    private final int money1;
    private final int money2;
    private final int money3;

    ShowCongratulationsRunnable(String s1, int i, String s2, String s3, String s4, int j, int k,
            int l, int i1) {
        s = s1;
        level = i;
        text = s2;
        rewardText = s3;
        imageName = s4;
        xp = j;
        money1 = k;
        money2 = l;
        money3 = i1;
    }
}
