/*
 * Builds and shows a dialog of discounted packs from a parameter map, with close, ignore and
 * cancel buttons and one cell per pack. show() posts a PackDiscountShowTask whose run calls this
 * constructor, and the constructor shows the dialog itself. Clicking a pack cell opens a
 * ResourcesDiscountDialog for that pack through showResourcesDiscount. While the dialog is open, a
 * PackDiscountUpdateListener rebuilds the cells on "ActionUpdateResourcesDiscountWindow"
 * notifications. During the resources discount event, a one-thread timer counts secondsLeft down
 * until PackDiscountFinishTask closes the dialog. However the dialog is dismissed, the observer is
 * removed and the timer is stopped.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.StrokedTextView;
import com.garsanex.android.vegas.DiscountPack;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.cocos2d.g.c;

public final class PackDiscountDialog
{
   /**
    * The dialog on screen; the update listener and the button listeners reach it through this
    * field.
    */
   Dialog dialog;
   /**
    * Shared by all instances. It is set true when a dialog is built, and set false by close() and
    * by PackDiscountUpdateListener when the pack list empties.
    */
   static boolean active = false;
   /**
    * Ticks once a second during the event. It stays null when no countdown was started, which is
    * why every shutdown checks it first.
    */
   ScheduledThreadPoolExecutor timer;
   /**
    * Seconds until the dialog closes itself. PackDiscountTimerTask lowers it on the timer thread
    * and keeps it at 0 or above.
    */
   long secondsLeft;
   /**
    * Kept so the dismiss listener removes the same observer that was registered.
    */
   private MessageBox updateListener;

   /**
    * Does not build the dialog itself. It posts a PackDiscountShowTask to c.h().e(), and that task
    * calls the constructor with the same arguments. params needs "title" and "text", and may hold
    * "packs".
    */
   static public void show(HashMap params, View.OnClickListener onIgnoreListener)
   {
      c.h().e().post(new PackDiscountShowTask(params, (onIgnoreListener)));
   }

   public PackDiscountDialog(final HashMap params, final View.OnClickListener onIgnoreListener)
   {
      // Set before anything else, so the flag is already true if a later step throws.
      active = true;

      Activity act = c.h().b();
      dialog = new Dialog(act, R.style.SettingsDialogTheme);
      dialog.setContentView(R.layout.resources_discount);

      ((TextView)dialog.findViewById(R.id.textView1)).setText((String)params.get("title"));
      ((TextView)dialog.findViewById(R.id.resDiscountText)).setText((String)params.get("text"));

      // Each button gets its own listener holding this dialog; the ignore listener also carries
      // the caller's onIgnoreListener.
      Button close_button = (Button)dialog.findViewById(R.id.btn_close);
      close_button.setOnClickListener(new PackDiscountCloseListener(this));
      Button ignore_button = (Button)dialog.findViewById(R.id.btn_ignore);
      ignore_button.setOnClickListener(new PackDiscountIgnoreListener(this, onIgnoreListener));
      Button cancel_button = (Button)dialog.findViewById(R.id.but_cancel);
      cancel_button.setOnClickListener(new PackDiscountCancelListener(this));

      LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearLayout1);
      // Each entry of "packs" is a map. It is wrapped in a DiscountPack, and the result of toMap()
      // drives one cell. A missing list leaves the layout empty.
      ArrayList packList = (ArrayList)params.get("packs");

      if(packList != null)
         for(int i = 0; i < packList.size(); i++)
         {
            HashMap packParams = (HashMap)packList.get(i);
            DiscountPack pack = new DiscountPack(packParams);
            View pack_button = createPackView(pack.toMap(), linearLayout);
            linearLayout.addView(pack_button);
         }

      // rebuilds the pack list when the discount is updated
      updateListener = new PackDiscountUpdateListener(this, "ActionUpdateResourcesDiscountWindow");
      // Registered after the first cells are added; an update notification clears them and builds
      // new ones.
      EventManager.getInstance().addObserver(updateListener);
      // However the window goes, it stops following the updates and counting down.
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
      {
         @Override
         public void onDismiss(DialogInterface d)
         {
            // Removes the observer registered above, so later notifications no longer rebuild the
            // cells of this dialog.
            EventManager.getInstance().removeObserver(updateListener);
            // Stops further ticks after a back press, an update-driven dismiss or close().
            if(timer != null)
               timer.shutdownNow();
         }
      });

      // while the discount event runs, count down to its end and close the dialog then
      try
      {
         // The countdown starts only when indexOfName for "resourcesDiscount" returns 0.
         boolean isEvent = GameState.getInstance().getEvents().indexOfName("resourcesDiscount") == 0;
         if(isEvent)
         {
            // Time left is the event end minus the clock in whole seconds, plus two. Example: if
            // the event ends 10 s from now, secondsLeft is 12. The twelfth tick, about 11 s after
            // opening, brings it to 0 and closes the dialog. If the end has already passed, the
            // first tick clamps the value to 0 and closes the dialog at once.
            secondsLeft = GameState.getInstance().getEvents().findByName("resourcesDiscount").getTimeEnd() - System.currentTimeMillis()/1000;
            secondsLeft = secondsLeft+2;
            timer = new ScheduledThreadPoolExecutor(1);
            // The first tick comes after 1 ms, then one every 1000 ms.
            timer.scheduleAtFixedRate(new PackDiscountTimerTask(this), 1, 1000, java.util.concurrent.TimeUnit.MILLISECONDS);
         }
      }
      catch (Exception e)
      {
         // Any exception here only skips the countdown; the dialog is still shown below.
         Log.e("ShopWindow: ", "timer exception");
         e.printStackTrace();
      }

      dialog.show();
   }

   /**
    * Inflates one shop_cell row for a pack map without attaching it to parent; the caller adds the
    * row. The map supplies "Title", "title", "icon" and "count", and a click on the cell passes
    * the same map to showResourcesDiscount.
    */
   View createPackView(HashMap params, ViewGroup parent)
   {
      LayoutInflater inflater = (LayoutInflater) c.h().b().getApplicationContext().getSystemService(
                                                            Context.LAYOUT_INFLATER_SERVICE);
      RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.shop_cell, parent, false);

      RelativeLayout button = (RelativeLayout)view.findViewById(R.id.table_cell);
      button.setClickable(true);
      button.setOnClickListener(new PackDiscountItemClickListener(this, params));

      ImageView priceIcon = (ImageView)view.findViewById(R.id.price_type);
      priceIcon.setVisibility(View.VISIBLE);
      // Each cell shows the gold price icon and the buy label, with the sale overlay hidden.
      priceIcon.setBackgroundResource(R.drawable.buy_gold);

      RelativeLayout saleInfo = (RelativeLayout)view.findViewById(R.id.saleLayout);
      saleInfo.setVisibility(View.GONE);

      ((TextView)view.findViewById(R.id.label_name)).setText((String)params.get("Title"));

      ImageView image = (ImageView)view.findViewById(R.id.image);

      // Icons come from the xmas/ asset folder. A missing or unreadable icon is only logged, and
      // the image is left as inflated.
      String fp = "xmas/"+(String)params.get("icon");
      try
      {
         image.setImageBitmap(GameUtils.decodeAsset(fp));
      }
      catch ( Exception ex )
      {
         Log.e("ResourcesDiscount", "icon lost: "+fp);
      }

      ((TextView)view.findViewById(R.id.label_price)).setText(R.string.buttonBuyText);

      ((TextView)view.findViewById(R.id.label_name)).setText((String)params.get("title"));
      // The count is shown with an x in front; for example, a count of 5 reads "x5".
      StrokedTextView textView = (StrokedTextView)view.findViewById(R.id.item_count);
      textView.setVisibility(View.VISIBLE);
      textView.setText("x"+params.get("count"));

      return view;
   }

   /**
    * Called by the cancel, close and ignore paths and by PackDiscountFinishTask. dismiss() also
    * fires the dismiss listener, which removes the update observer.
    */
   public final void close()
   {
      if(timer != null)
         timer.shutdownNow();

      SoundManager.playSound(R.raw.mouse_click);
      active = false;
      dialog.dismiss();
   }

   /**
    * Opens the detail dialog for one pack. ResourcesDiscountShowTask drops the request when a
    * detail dialog is already active.
    */
   static public void showResourcesDiscount(HashMap params)
   {
      ResourcesDiscountDialog.show((params));
   }
}
