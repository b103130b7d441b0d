/*
 * Advances its bar by one step for each NotifyProgressChanged, stopping at total. The fill value
 * is a percentage: 3 of 10 steps gives 30.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class ProgressChangedListener extends MessageBox {
   final LoadingProgressBar owner;

   ProgressChangedListener(LoadingProgressBar owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      if(this.owner.progress < this.owner.total) {
         LoadingProgressBar bar = this.owner;
         bar.progress++;
         bar.progressFill.a(100.0F * ((float)bar.progress / bar.total));
      }
   }
}
