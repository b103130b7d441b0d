/*
 * Single-method hook that CancelCallbackListener calls after it dismisses a cancelled dialog.
 */
package com.garsanex.android.vegas.dialogs;

public interface CancelCallback {
     void onCancelled();
}
