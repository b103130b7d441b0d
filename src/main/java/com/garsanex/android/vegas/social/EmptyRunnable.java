package com.garsanex.android.vegas.social;

/**
 * Does nothing. postImage posts it where postStatus posts TwitterStatusRunnable.
 */
final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {}
}
