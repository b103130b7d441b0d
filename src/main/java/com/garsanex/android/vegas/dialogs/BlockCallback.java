/*
 * Single-method callback that BlockDialog's click and cancel listeners run after closing the
 * dialog.
 */
package com.garsanex.android.vegas.dialogs;

public interface BlockCallback
{
	void execute();
}
