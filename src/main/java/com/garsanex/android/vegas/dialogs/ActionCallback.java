/*
 * Callback that the super sale dialog's buy and ignore buttons run on click.
 */
package com.garsanex.android.vegas.dialogs;

public interface ActionCallback
{
    void onAction();
}
