/*
 * Runnable that captures one dialog's title, texts, button types, mode and flags. When run, it
 * posts a second Runnable through c.h().e().post. That Runnable builds a kind-2
 * CongratulationsWindow from the captured values and then sets the static queued flag.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class DialogPostTask implements Runnable {

    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final int positiveType;
    private final int negativeType;
    private final int mode;
    private final int flags;

    DialogPostTask(String title, String message, String positiveText, String negativeText, int positiveType, int negativeType, int mode, int flags)
    {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveType = positiveType;
        this.negativeType = negativeType;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final void run()
    {
        c.h().e().post(new Runnable() {
            @Override
            public final void run()
            {
                // The last two arguments, in the slots where QueuedDialogShowTask passes priority
                // and extra, are fixed at 0 here.
                new CongratulationsWindow(2, title, 0, message, positiveText, negativeText, positiveType, negativeType, mode, flags, 0, 0);
                // The flag is set only after the constructor returns inside the posted Runnable,
                // not when this task's run() executes.
                CongratulationsWindow.queued = true;
            }
        });
    }
}
