/*
 * Callbacks from loading: one for each loaded item and one when the queue finishes.
 */
package com.garsanex.android.vegas;

public interface LoadListener {
   void onItemLoaded(String name);

   void onLoadFinished();
}
