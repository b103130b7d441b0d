/*
 * Implements ShareParams without adding any methods and holds only its GameState owner.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.social.ShareParams;

final class NoOpListener implements ShareParams {
   final GameState owner;

   NoOpListener(GameState owner) {
      this.owner = owner;
   }
}
