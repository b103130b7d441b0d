/*
 * When the TwitterCallback reports success, hands the stored count to a DelayedCallRunnable, which
 * adds that many bucks to the owner when it runs.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.social.TwitterCallback;
import org.cocos2d.g.c;

final class ScheduleCallback implements TwitterCallback {
   final GameState owner;
   private final int count;

   ScheduleCallback(GameState owner, int count) {
      this.owner = owner;
      this.count = count;
   }

   @Override
   public final void onSuccess() {
      c.h().e().a(new DelayedCallRunnable(this, this.count));
   }
}
