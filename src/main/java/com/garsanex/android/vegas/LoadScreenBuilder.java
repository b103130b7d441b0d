/*
 * Builds the loading screen when TextureLoader runs it as its first queued task. It chooses one of
 * three fixed layouts by screen width and skips scaling only when the screen size matches the
 * layout exactly. It then adds a LoadingProgressBar sized from the number of texture entries.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;

import org.cocos2d.e.d;
import org.cocos2d.g.c;
import org.cocos2d.g.o;
import org.cocos2d.m.g;

final class LoadScreenBuilder implements Runnable {
   final TextureLoader owner;
   private final ArrayList resources;

   LoadScreenBuilder(TextureLoader owner, ArrayList resources) {
      this.owner = owner;
      this.resources = resources;
   }

   @Override
   public final void run() {
      boolean needsScale = true;
      TextureLoader loader = this.owner;
      // The two extra steps cover this task and the finishing task, since TextureLoader also posts
      // a progress notification after each of them.
      int progressSteps = this.resources.size() + 2;
      g winSize = c.h().i();
      int[] widths = new int[]{854, 800, 480};
      int[] heights = new int[]{480, 480, 320};
      int[] barOffsets = new int[]{35, 35, 35};
      float[] barScales = new float[]{1.0F, 1.0F, 0.7F};
      String[] images = new String[]{"854x480.jpg", "800x480.jpg", "480x320.jpg"};
      int width = (int)winSize.a;
      int height = (int)winSize.b;
      int index = 0;

      // pick the first layout not wider than the screen, the last one being the fallback
      while(width < widths[index]) {
         ++index;
         if(index == widths.length - 1) {
            break;
         }
      }

      float scale;
      // For example, an 800x480 screen stops at index 1, matches it exactly and skips scaling,
      // while a 1280x720 screen keeps index 0 and uses min(1280/854, 720/480), about 1.499.
      if(width == widths[index] && height == heights[index]) {
         needsScale = false;
         scale = 0.0F;
      } else {
         float heightScale = winSize.b / heights[index];
         scale = Math.min(winSize.a / widths[index], heightScale);
      }

      d screen = d.n();
      if(needsScale) {
         screen.e(scale);
      }

      screen.d(0.0F, 0.0F);
      screen.a(winSize.a / 2.0F, winSize.b / 2.0F);
      screen.a(o.b("loadscreens/" + images[index]));
      LoadingProgressBar bar = new LoadingProgressBar(progressSteps);
      bar.e(barScales[index]);
      bar.d(0.0F, 0.0F);
      // For the 480-high layouts, the bar's vertical value is 35 - 240 = -205.
      int halfHeight = -heights[index] / 2;
      bar.a(0.0F, barOffsets[index] + halfHeight);
      screen.a(bar);
      c.h().a(screen);
   }
}
