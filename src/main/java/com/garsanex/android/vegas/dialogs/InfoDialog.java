/*
 * Shows one shop-info dialog from the shop_info_view layout, with a title, a message and an icon
 * looked up by building name in BuildingCatalog. Callers pass two click listeners. The build and
 * ignore buttons each forward the click to one of them through c.h().e().a, while the close button
 * only dismisses. A static shown flag is set in show() and cleared by the dismiss listener through
 * c.h().e().a. It keeps a second dialog from opening until the first is gone, and isShowing()
 * exposes it.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

import java.io.IOException;
import java.util.HashMap;

public final class InfoDialog
{

    /**
     * True from the accepted show() call until the Runnable queued by the dismiss listener runs,
     * so it can still be true after the dialog has closed.
     */
    static boolean shown = false;
    Dialog dialog;

    public static boolean isShowing()
    {
        return shown;
    }

    /**
     * Calls made while shown is true are dropped, not queued, so their listeners never fire.
     */
    public static void show(final String title, final String message, final String buildingName, final android.view.View.OnClickListener buildListener, final android.view.View.OnClickListener cancelListener)
    {
        if(!shown)
        {
            shown = true;
            // The dialog is built inside the posted Runnable; shown is already set, so calls
            // arriving before then are rejected too.
            c.h().e().post(new Runnable() {
                @Override
                public final void run()
                {
                    new InfoDialog(title, message, buildingName, buildListener, cancelListener);
                }
            });
        }
    }

    private InfoDialog(final String title, final String message, final String buildingName, final android.view.View.OnClickListener buildListener, final android.view.View.OnClickListener cancelListener)
    {
        c.h();
        android.app.Activity activity = c.b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.shop_info_view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Swallow the search key
                return keyCode == 84;
            }

        });
        // Clearing shown is deferred through c.h().e().a, so show() keeps rejecting until that
        // Runnable runs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public final void onDismiss(DialogInterface dialog)
            {
                c.h().e().a(new Runnable() {
                    @Override
                    public final void run()
                    {
                        shown = false;
                    }
                });
            }
        });
        // Build dismisses first, then hands buildListener the clicked view through c.h().e().a.
        // Unlike the ignore and close buttons, it plays no click sound.
        android.widget.Button buildButton = (android.widget.Button)dialog.findViewById(R.id.build_but);
        buildButton.setText(R.string.buttonBuildText);
        buildButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(final View view)
            {
                dialog.dismiss();
                c.h().e().a(new Runnable() {
                    @Override
                    public final void run()
                    {
                        buildListener.onClick(view);
                    }
                });
            }
        });
        android.widget.Button cancelButton = (android.widget.Button)dialog.findViewById(R.id.cancel_but);
        cancelButton.setText(R.string.ignoreText);
        // Ignore queues cancelListener first and only then plays the sound and dismisses, the
        // reverse of the build button's order.
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(final View view)
            {
                c.h().e().a(new Runnable() {
                    @Override
                    public final void run()
                    {
                        cancelListener.onClick(view);
                    }
                });
                SoundManager.playSound(R.raw.mouse_click);
                dialog.dismiss();
            }
        });
        // Close dismisses without calling either caller listener.
        android.widget.Button closeButton = (android.widget.Button)dialog.findViewById(R.id.but_close);
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view)
            {
                SoundManager.playSound(R.raw.mouse_click);
                dialog.dismiss();
            }
        });
        ImageView imageView = (ImageView)dialog.findViewById(R.id.image);
        TextView headerText = (TextView)dialog.findViewById(R.id.title);
        TextView infoText = (TextView)dialog.findViewById(R.id.info_text);
        // A null title or message leaves the text the layout already holds.
        if(title != null)
            headerText.setText(title);
        if(message != null)
            infoText.setText(message);
        // If getBuildingInfo returns null or the map has no icon entry, the image and the text
        // settings stay as the layout defines them.
        HashMap stringStringHashMap = BuildingCatalog.getInstance().getBuildingInfo(buildingName);
        if(stringStringHashMap != null)
        {
            String iconPath = (String)stringStringHashMap.get("icon");
            if(iconPath != null)
                try
                {
                    // The path is icons/ plus the icon value, e.g. icon "shop.png" becomes
                    // "icons/shop.png". Multi-line text and the 350-pixel maximum width are
                    // applied only when decoding succeeds.
                    imageView.setImageBitmap(GameUtils.decodeAsset((new StringBuilder("icons/")).append(iconPath).toString()));
                    infoText.setSingleLine(false);
                    infoText.setMaxWidth(350);
                } catch(IOException e) {
                    // A failed decode is only logged; the dialog is still shown, just without that
                    // icon.
                    e.printStackTrace();
                }

        }
        dialog.show();
    }

}
