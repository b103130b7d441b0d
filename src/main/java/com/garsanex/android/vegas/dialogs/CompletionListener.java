/*
 * Callback with one method, onCompleted, for code to run once an operation it waited on has
 * finished.
 */
package com.garsanex.android.vegas.dialogs;

public interface CompletionListener {

    public abstract void onCompleted();
}
