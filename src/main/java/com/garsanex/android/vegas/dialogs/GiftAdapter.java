/*
 * List adapter for the gift picker. It shows one row per key in the static GiftsDialog.giftKeys,
 * filled from BuildingCatalog data and the owning GiftsDialog's price, currency, lock and size
 * queries. Rows are inflated from choose_gift_cell or reused, then get name, level, price,
 * currency icon, size badge and building icon. The icon and currency images carry the gift key as
 * their tag. Tapping either passes through a click listener and runnable to the owner's sendGift
 * for that key.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class GiftAdapter extends BaseAdapter
{

    public GiftAdapter(GiftsDialog giftsdialog, Context context)
    {
        owner = giftsdialog;
        this.context = context;
    }

    /**
     * getItem and getItemId return null and 0, so rows are identified only by position.
     */
    @Override
    public final int getCount()
    {
        return GiftsDialog.giftKeys.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        if(view == null)
            view1 = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.choose_gift_cell, viewgroup, false);
        else
            view1 = view;
        // The key is taken by position from an array built from giftKeys for every row. The row
        // order therefore follows that collection's iteration order.
        String s = (String)GiftsDialog.giftKeys.toArray()[i];
        HashMap hashmap = BuildingCatalog.getInstance().getBuildingInfo(s);
        ImageView imageview = (ImageView)view1.findViewById(R.id.image_left_top_corner);
        ImageView imageview1 = (ImageView)view1.findViewById(R.id.image_left_bot_corner);
        ImageView imageview2 = (ImageView)view1.findViewById(R.id.image);
        ImageView imageview3 = (ImageView)view1.findViewById(R.id.price_type);
        TextView textview = (TextView)view1.findViewById(R.id.label_name);
        TextView textview1 = (TextView)view1.findViewById(R.id.level_text);
        TextView textview2 = (TextView)view1.findViewById(R.id.label_price);
        // Resets the defaults first, hiding the currency icon and making the lock corner
        // invisible, because a reused view may still show the previous row's state.
        imageview3.setVisibility(View.GONE);
        imageview.setVisibility(View.INVISIBLE);
        textview1.setText(String.format("%s: %d", new Object[] {
            c.a.getString(R.string.soc_levelText), hashmap.get("level")
        }));
        textview2.setText(owner.getPriceText(s));
        // Currency 0, 1 and 2 pick the gold button, dolls and gold images. Any other value keeps
        // the icon hidden.
        switch(owner.getCurrencyType(s))
        {
        case 0:
            imageview3.setVisibility(View.VISIBLE);
            imageview3.setBackgroundResource(R.drawable.gold_button);
            break;

        case 1:
            imageview3.setVisibility(View.VISIBLE);
            imageview3.setBackgroundResource(R.drawable.dolls);
            break;

        case 2:
            imageview3.setVisibility(View.VISIBLE);
            imageview3.setBackgroundResource(R.drawable.gold);
            break;
        }
        // A gift with a non-empty resources map replaces the price with the first resource amount
        // and picks the icon from its "pack". A pack not listed here keeps the image chosen above.
        if(hashmap.containsKey("resources") && ((HashMap)hashmap.get("resources")).size() > 0)
        {
            textview2.setText(((HashMap)hashmap.get("resources")).values().toArray()[0].toString());
            imageview3.setVisibility(View.VISIBLE);
            if(hashmap.get("pack").equals("halloween_gift_set"))
                imageview3.setBackgroundResource(R.drawable.buy_pumpkin_120);
            if(hashmap.get("pack").equals("thanksgiving_day_gift_set"))
                imageview3.setBackgroundResource(R.drawable.buy_apple_120);
            if(hashmap.get("pack").equals("xmas_gifts_set"))
                imageview3.setBackgroundResource(R.drawable.buy_pinecone_120);
            if(hashmap.get("pack").equals("valentines_day_gift_set"))
                imageview3.setBackgroundResource(R.drawable.buy_letter_120);
            if(hashmap.get("pack").equals("patricks_day_gift_set"))
                imageview3.setBackgroundResource(R.drawable.buy_clover_120);
        }
        // A level-locked gift shows the top-left corner marker.
        if(owner.isLevelLocked(s))
            imageview.setVisibility(View.VISIBLE);
        int j;
        Bitmap bitmap = null;
        // Size 1 to 4 selects a footprint asset and badge dimensions, e.g. size 3 gives 3x3.png at
        // 35 by 25. Any other size, or a failed decode, leaves bitmap null and the badge empty.
        int k = owner.getSize(s);
        try
        {
            ViewGroup.LayoutParams layoutparams = imageview1.getLayoutParams();
            switch(k)
            {
            case 1:
                bitmap = GameUtils.decodeAsset("1x1.png");
                layoutparams.width = 15;
                layoutparams.height = 15;
                imageview1.setLayoutParams(layoutparams);
                break;

            case 2:
                bitmap = GameUtils.decodeAsset("2x2.png");
                layoutparams.width = 25;
                layoutparams.height = 15;
                imageview1.setLayoutParams(layoutparams);
                break;

            case 3:
                bitmap = GameUtils.decodeAsset("3x3.png");
                layoutparams.width = 35;
                layoutparams.height = 25;
                imageview1.setLayoutParams(layoutparams);
                break;

            case 4:
                bitmap = GameUtils.decodeAsset("4x4.png");
                layoutparams.width = 42;
                layoutparams.height = 32;
                imageview1.setLayoutParams(layoutparams);
                break;
            }
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        imageview1.setImageBitmap(bitmap);
        // The display name is the string resource whose name equals the gift key, looked up in the
        // com.garsanex.android.vegas package.
        j = c.a.getResources().getIdentifier(s, "string", "com.garsanex.android.vegas");
        textview.setText(j);
        // The building icon is optional and loaded from the icons/ asset folder; a failed decode
        // only logs.
        String s1 = (String)hashmap.get("icon");
        if(s1 != null)
        {
            try
            {
                imageview2.setImageBitmap(GameUtils.decodeAsset((new StringBuilder()).append("icons/").append(s1).toString()));
            }
            catch(IOException ioexception1)
            {
                ioexception1.printStackTrace();
            }
        }
        // Both tappable images carry the gift key, which the click runnables read to choose the
        // gift to send.
        imageview3.setTag(s);
        imageview2.setTag(s);
        imageview3.setOnClickListener(new GiftPreviewClickListener(this));
        imageview2.setOnClickListener(new GiftIconClickListener(this));
        return view1;
    }

    private Context context;
    final GiftsDialog owner;
}
