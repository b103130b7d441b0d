/*
 * Runnable that captures one dialog's texts, button types, mode, flags, cancelable, priority and
 * extra. When run, it posts a second Runnable through c.h().e().post that constructs a kind-1
 * CongratulationsWindow.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class QueuedDialogShowTask implements Runnable {

    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final int positiveType;
    private final int negativeType;
    private final int mode;
    private final int flags;
    private final boolean cancelable;
    private final int priority;
    private final int extra;

    QueuedDialogShowTask(String title, String message, String positiveText, String negativeText, int positiveType, int negativeType, int mode, int flags, boolean cancelable, int priority, int extra)
    {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveType = positiveType;
        this.negativeType = negativeType;
        this.mode = mode;
        this.flags = flags;
        this.cancelable = cancelable;
        this.priority = priority;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        // Construction happens when this post is processed, not during run() itself.
        c.h().e().post(new Runnable() {
            @Override
            public final void run()
            {
                Object resourcesQueue = CongratulationsWindow.mapView;
                // This builds kind 1 with priority and extra in the last two slots, where
                // DialogPostTask builds kind 2 with zeros. Unlike that task, it leaves
                // CongratulationsWindow.queued unchanged.
                new CongratulationsWindow(1, title, 0, message, positiveText, negativeText, positiveType, negativeType, mode, flags, priority, extra);
            }
        });
    }
}
