/*
 * Immutable record of one deferred congratulation call. Every field is final and copied from the
 * constructor parameter of the same name, so the queued call can be replayed later with the same
 * arguments.
 */
package com.garsanex.android.vegas.dialogs;

/**
 * A congratulation held in CongratulationsWindow.pendingQueue while another window shows; kind 0
 * replays showCongratulations, kind 1 showCongratulationsWithRewards.
 */
final class PendingCongratulation {

    final int kind;
    final String title;
    final int variant;
    final String message;
    final String positiveText;
    final String negativeText;
    final int positiveType;
    final int negativeType;
    final int mode;
    final int flags;
    final boolean cancelable;
    final int priority;
    final int extra;

    /**
     * Values are stored as given, with no checks; null strings stay null until the entry is
     * replayed.
     */
    PendingCongratulation(int kind, String title, int variant, String message, String positiveText, String negativeText, int positiveType, int negativeType, int mode, int flags, boolean cancelable, int priority, int extra)
    {
        this.kind = kind;
        this.title = title;
        this.variant = variant;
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
}
