/*
 * Shows loading progress as a fill over a background image. It listens for NotifyProgressChanged
 * from construction until e_, and ProgressChangedListener advances the fill.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;

import org.cocos2d.a.d_2;
import org.cocos2d.e.b;
import org.cocos2d.g.o;

public final class LoadingProgressBar extends b {
   int progress;
   private MessageBox progressListener = new ProgressChangedListener(this, "NotifyProgressChanged");
   d_2 progressFill;
   int total;

   /**
    * The no-argument constructor leaves total at 0, and then no notification ever advances
    * progress.
    */
   public LoadingProgressBar(int total) {
      this();
      this.total = total;
   }

   public LoadingProgressBar() {
      EventManager.getInstance().addObserver(this.progressListener);
      this.a(o.b("empty_1024x600.png"));
      this.progressFill = d_2.a("full_1024x600.png");
      this.progressFill.a(2);
      this.progressFill.a(0.0F);
      this.progressFill.a(-0.5F, 0.0F);
      this.a(this.progressFill);
   }

   @Override
   public final void e_() {
      // Unregisters the listener before delegating to the superclass.
      EventManager.getInstance().removeObserver(this.progressListener);
      super.e_();
   }
}
