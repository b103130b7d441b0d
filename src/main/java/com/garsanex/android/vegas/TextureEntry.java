/*
 * One texture to load, with kind 0 for an image or 1 for a plist, a bitmap config, and quality 1
 * when it is marked high.
 */
package com.garsanex.android.vegas;

import android.graphics.Bitmap;

final class TextureEntry {
   int kind;
   String name;
   Bitmap.Config config;
   final TextureLoader owner;
   int quality;

   private TextureEntry(TextureLoader owner) {
      this.owner = owner;
      this.quality = 0;
   }

   TextureEntry(TextureLoader owner, byte marker) {
      this(owner);
   }
}
