/*
 * Shows one discounted resource pack: its title, icon and text, a buy button labelled with the
 * price, and one cell per resource in the pack. show() posts a ResourcesDiscountShowTask that
 * builds the dialog only when no instance is active. That is why the static active flag is cleared
 * on each way out: close(), the cancel listener and the buy path. During the resources discount
 * event, a one-thread timer lowers secondsLeft each second, and ResourcesDiscountFinishTask calls
 * close() once it reaches 0.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.StrokedTextView;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.cocos2d.g.c;

public final class ResourcesDiscountDialog
{
   Dialog dialog;
   /**
    * Read by ResourcesDiscountShowTask to allow one dialog at a time. It is set in the constructor
    * and cleared by close(), the cancel listener and the buy path.
    */
   static boolean active = false;
   /**
    * Null unless the event countdown started; every shutdown checks it first.
    */
   ScheduledThreadPoolExecutor timer;
   long secondsLeft;

   public static boolean isActive()
   {
      return active;
   }


   public static void show(HashMap params)
   {
      c.h().e().post(new ResourcesDiscountShowTask(params));
   }

   public ResourcesDiscountDialog(final HashMap params)
   {
	   
	  // Asset folder prefix for the pack icon.
	  final String fp = "xmas/";
	   
      active = true;

      Activity act = c.h().b();
      dialog = new Dialog(act, R.style.SettingsDialogTheme);
      dialog.setContentView(R.layout.resources_discount_pack_view);
      // A back press or a touch outside cancels the dialog without going through close(), so the
      // timer and the flag are handled here. Without this, every later show() would be refused.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
      {
         @Override
         public void onCancel(DialogInterface d)
         {
            if(timer != null)
               timer.shutdownNow();
            active = false;
         }
      });

      ((TextView)dialog.findViewById(R.id.textView1)).setText((String)params.get("title"));

      ImageView imageView = (ImageView)dialog.findViewById(R.id.imageView1);
      try
      {
         // A missing icon is only logged; the dialog still opens.
         imageView.setImageBitmap(GameUtils.decodeAsset(fp+(String)params.get("icon")));
      }
      catch ( Exception ex )
      {
         Log.e("ResourcesDiscount", "icon lost: "+fp+(String)params.get("icon"));
      }

      ((TextView)dialog.findViewById(R.id.textView2)).setText((String)params.get("text"));

      Button ok_button = (Button)dialog.findViewById(R.id.btn_close);
      // The button shows the raw price value, and ResourcesDiscountBuyClickListener parses the
      // same value.
      ok_button.setText(String.valueOf(params.get("price")));
      ok_button.setOnClickListener(new ResourcesDiscountBuyClickListener(this, params));

      Button cancel_button = (Button)dialog.findViewById(R.id.but_cancel);
      cancel_button.setOnClickListener(new ResourcesDiscountCancelListener(this));

      LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearLayout1);
      // Required. Each entry is a map with "id" and "count" strings, and a missing list fails at
      // iterator().
      ArrayList resources = (ArrayList)params.get("resources");

      for(Iterator iter = resources.iterator(); iter.hasNext();)
      {
         HashMap resParams = (HashMap)iter.next();
         View button = createResourceView(resParams);
         linearLayout.addView(button);
      }

      // while the discount event runs, count down to its end and close the dialog then
      try
      {
         boolean isEvent = GameState.getInstance().getEvents().indexOfName("resourcesDiscount") == 0;
         if(isEvent)
         {
            // Same countdown as the pack dialog. Example: if the event ends 30 s away, secondsLeft
            // is 32, and the dialog closes itself about 31 s after opening.
            secondsLeft = GameState.getInstance().getEvents().findByName("resourcesDiscount").getTimeEnd() - System.currentTimeMillis()/1000;
            secondsLeft = secondsLeft+2;
            timer = new ScheduledThreadPoolExecutor(1);
            timer.scheduleAtFixedRate(new ResourcesDiscountTimerTask(this), 1, 1000, java.util.concurrent.TimeUnit.MILLISECONDS);
         }
      }
      catch (Exception e)
      {
         // Any exception only skips the countdown.
         Log.e("ShopWindow: ", "timer exception");
         e.printStackTrace();
      }

      dialog.show();
   }

   /**
    * Builds one resource cell from a map with "id" and "count". The image is the asset
    * resources/<id>.png, and the caption is the string resource named by the store's toKey(id).
    */
   private static View createResourceView(HashMap params)
   {
      LayoutInflater inflater = (LayoutInflater)c.h().b().getApplicationContext().getSystemService(
                                                            Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without a parent; the caller adds it to the layout.
      RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.resources_button, null, false);
      ImageView image = (ImageView)view.findViewById(R.id.resource);
      String fp = "resources/"+(String)params.get("id")+".png";
      try
      {
         image.setImageBitmap(GameUtils.decodeAsset(fp));
      }
      catch ( Exception ex )
      {
         Log.e("ResourcesDiscountPack", "icon lost: "+fp);
      }

      StrokedTextView textView = (StrokedTextView)view.findViewById(R.id.text);
      textView.setText((String)params.get("count"));

      TextView caption = (TextView)view.findViewById(R.id.caption);
      String rsName = GameState.getInstance().getResourceStore().toKey((String)params.get("id"));
      // getIdentifier returns 0 when no string of that name exists in the package, and
      // getString(0) then throws, so each id needs a matching string.
      int resID = c.a.getResources().getIdentifier(rsName, "string", "com.garsanex.android.vegas");

      caption.setText(c.a.getResources().getString(resID));

      return view;
   }

   /**
    * Stops the countdown, plays the click sound, clears the active flag so show() can open another
    * dialog, and dismisses.
    */
   public final void close()
   {
      if(timer != null)
         timer.shutdownNow();

      SoundManager.playSound(R.raw.mouse_click);
      active = false;
      dialog.dismiss();
   }
}
