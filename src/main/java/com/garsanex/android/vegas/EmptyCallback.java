/*
 * A Callback whose execute does nothing.
 */
package com.garsanex.android.vegas;

final class EmptyCallback implements Callback {

    @Override
    public final void execute() {
    }
}
