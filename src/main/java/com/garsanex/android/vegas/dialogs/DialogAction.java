/*
 * Single-method callback interface for an action that takes no arguments and returns nothing.
 */
package com.garsanex.android.vegas.dialogs;

public interface DialogAction {

   void perform();
   
}
