/*
 * Loads the textures listed in configs/map_config.plist. The constructor builds one TextureEntry
 * per listed texture and queues the load-screen builder, the texture tasks and a finishing task,
 * in that order. Each call to a(float) runs at most one queued task and then posts
 * NotifyProgressChanged. Listeners hear about each item and about completion through the tasks
 * themselves.
 */
package com.garsanex.android.vegas;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.platform.Registry;

import org.cocos2d.a.e_2;
import org.cocos2d.a.i;
import org.cocos2d.utils.f;

public final class TextureLoader implements i {
   ArrayList loadedTextures = new ArrayList();
   private ConcurrentLinkedQueue tasks;

   public TextureLoader(LoadListener listener) {
      boolean lowQuality;
      // Devices that fail the pixel check fall back to ARGB_4444 and skip entries marked high
      // quality.
      if(Registry.getPixelCheck().isSupported()) {
         lowQuality = false;
      } else {
         lowQuality = true;
      }

      Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
      Bitmap.Config config = defaultConfig;
      if(lowQuality) {
         config = Bitmap.Config.ARGB_4444;
      }

      ArrayList entries = new ArrayList();
      ArrayList textures = (ArrayList)f.a("configs/map_config.plist").get("textures");
      Iterator textureIterator = textures.iterator();

      while(textureIterator.hasNext()) {
         HashMap texture = (HashMap)textureIterator.next();
         String type = (String)texture.get("type");
         String name = (String)texture.get("name");
         String format = (String)texture.get("format");
         String quality = (String)texture.get("quality");
         TextureEntry entry = new TextureEntry(this, (byte)0);
         entry.name = name;
         // Any other type leaves kind at its default of 0, so the entry is loaded as an image.
         if(type.equals("image")) {
            entry.kind = 0;
         } else if(type.equals("plist")) {
            entry.kind = 1;
         }

         entry.config = config;
         // An explicit format overrides the device default, giving ARGB_8888 even on a low-quality
         // device, while unknown formats keep the default.
         if(format != null) {
            if(format.equals("RGB_565")) {
               entry.config = Bitmap.Config.RGB_565;
            } else if(format.equals("ARGB_8888")) {
               entry.config = Bitmap.Config.ARGB_8888;
            }
         }

         if(quality != null && quality.equals("high")) {
            entry.quality = 1;
         }

         entries.add(entry);
      }

      this.tasks = new ConcurrentLinkedQueue();
      // The builder is queued first, so the progress bar exists and is registered before the first
      // NotifyProgressChanged is posted.
      this.tasks.add(new LoadScreenBuilder(this, entries));
      Iterator entryIterator = entries.iterator();

      while(entryIterator.hasNext()) {
         TextureEntry entry = (TextureEntry)entryIterator.next();
         if(!lowQuality || entry.quality != 1) {
            this.tasks.add(new TextureTask(this, entry, listener));
         }
      }

      this.tasks.add(new FinishLoadTask(this, listener));
      e_2.a().a(this);
   }

   @Override
   public final void a(float delta) {
      Runnable task = (Runnable)this.tasks.poll();
      if(task != null) {
         // The notification follows every task, including the builder and the finishing task.
         task.run();
         EventManager.getInstance().postNotification("NotifyProgressChanged", (Object)null, (Object)null);
      } else {
         e_2.a().a((Object)this);
      }

   }
}
