/*
 * Parameterless action that menu entries run when they are chosen.
 */
package com.garsanex.android.vegas;

public interface Callback
{
    void execute();
}
