package com.garsanex.android.vegas.social;

/**
 * Does nothing. postImage passes it where postStatus passes TwitterStatusRunnable.
 */
final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {}
}
