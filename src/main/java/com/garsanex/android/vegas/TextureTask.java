/*
 * Loads one TextureEntry. The config is passed to j.a first; then an image's result is kept in the
 * loader's loadedTextures, or a plist's name is passed to q. onItemLoaded fires afterwards even
 * when the kind matches neither case.
 */
package com.garsanex.android.vegas;

final class TextureTask implements Runnable {
   final TextureLoader owner;
   private final TextureEntry texture;
   private final LoadListener listener;

   TextureTask(TextureLoader owner, TextureEntry texture, LoadListener listener) {
      this.owner = owner;
      this.texture = texture;
      this.listener = listener;
   }

   @Override
   public final void run() {
      org.cocos2d.h.j.a(this.texture.config);
      switch(this.texture.kind) {
      case 0:
         this.owner.loadedTextures.add(org.cocos2d.g.s.a().a(this.texture.name));
         break;
      case 1:
         org.cocos2d.g.q.a().b(this.texture.name);
      }

      this.listener.onItemLoaded(this.texture.name);
   }
}
