/*
 * Feeds the shop grid with one cell per entry in owner's items list. getView returns a recycled
 * cell untouched when its tag already matches the current tab and position. Otherwise it rebinds
 * the name, a price chosen by the item's flag bits, a lit or grey price icon, size, status, sale
 * and new badges, and the item icon. Small shared icons are held in SoftReference fields and item
 * icons in a position-keyed cache, and either is decoded again only after being cleared.
 * CategoryTabListener empties the position cache whenever the tab changes.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.purchase.items.ShopItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.cocos2d.g.c;

final class ShopAdapter extends BaseAdapter {
    /**
     * Maps a position Integer to a SoftReference of that cell's decoded item icon; keys ignore the
     * tab, so clearCache must run on every tab switch.
     */
    HashMap cellBitmapCache;
    /**
     * Each of these references holds one decoded badge or price icon; a null reference, or one
     * cleared by the garbage collector, makes getView decode the image again and store a fresh
     * reference.
     */
    SoftReference checkRef;
    SoftReference goldGreyRef;
    SoftReference goldRef;
    SoftReference heartGreyRef;
    SoftReference heartRef;
    SoftReference landGreyRef;
    SoftReference landRef;
    SoftReference leprechaunGreyRef;
    SoftReference leprechaunRef;
    SoftReference lockRef;
    SoftReference moneyGreyRef;
    SoftReference moneyRef;
    SoftReference newRef;
    SoftReference pumpkinGreyRef;
    SoftReference pumpkinRef;
    SoftReference snowmanGreyRef;
    SoftReference snowmanRef;
    SoftReference turkeyGreyRef;
    SoftReference turkeyRef;

    public ShopAdapter(ShopWindow owner, Context c) {
        this.owner = owner;
        this.cellBitmapCache = new HashMap();
        this.context = c;
    }

    /**
     * Requires owner.items to be non-null whenever the grid asks for the count.
     */
    public int getCount() {
        return this.owner.items.size();
    }

    /**
     * Always null; getView reads entries straight from owner.items instead.
     */
    public Object getItem(int paramInt) {
        return null;
    }

    /**
     * Every cell reports id 0, so ids cannot tell cells apart.
     */
    public long getItemId(int paramInt) {
        return 0L;
    }

    /**
     * Drops all cached item icons; CategoryTabListener calls it before invalidating the grid.
     */
    public void clearCache() {
        this.cellBitmapCache.clear();
    }

    /**
     * Returns the cell for position, inflating shop_cell only when no view is offered for reuse; a
     * recycled view is rebound fully unless its tag matches.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.shop_cell, parent, false);
        }
        else {
            // the tag holds the tab in the high bits and the position in the low bits
            Integer localInteger = (Integer) convertView.getTag();
            // Example: tab 2 and position 5 give 2 << 16 | 5 = 131077, and a recycled view with
            // that tag already shows this cell, so it is returned without rebinding. The packing
            // stays unique only while position is below 65536.
            if ((localInteger != null) && (localInteger.intValue() == (this.owner.tab << 16 | position))) {
                return convertView;
            }
        }
        // The tag is written before binding so the next call for the same tab and position can
        // take the shortcut above.
        convertView.setTag(new Integer(this.owner.tab << 16 | position));
        TextView nameView = (TextView) convertView.findViewById(R.id.label_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.label_price);
        TextView friendsView = (TextView) convertView.findViewById(R.id.label_friends);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        ImageView leftTopCorner = (ImageView) convertView.findViewById(R.id.image_left_top_corner);
        ImageView leftBotCorner = (ImageView) convertView.findViewById(R.id.image_left_bot_corner);
        ImageView rightTopCorner = (ImageView) convertView.findViewById(R.id.image_right_top_corner);
        ImageView priceType = (ImageView) convertView.findViewById(R.id.price_type);
        RelativeLayout friendPriceLayout = (RelativeLayout) convertView.findViewById(R.id.layout_friends);

        // position indexes owner.items, the same list getCount sizes.
        ShopItem item = (ShopItem) this.owner.items.get(position);
        String price = null;
        String friendPrice = null;

        // The type picks both the price text and the price icon. Flag bits are tested in a fixed
        // priority: 0x8 gives 3, then 0x4 gives 2, then 0x2 gives 1, then 0x10 to 0x80 give 4 to
        // 7, and with none set the type stays 0. For example, flags 0x0C give 3 because 0x8 is
        // tested before 0x4.
        int type = 0;

        if ((item.getFlags() & 0x8) == 8) {
            type = 3;
        } else {
            if ((item.getFlags() & 0x4) == 4) {
                type = 2;
            }
            else if ((item.getFlags() & 0x2) == 2) {
                type = 1;
            } else {
                if ((item.getFlags() & 0x10) == 16)
                    type = 4;
                else if ((item.getFlags() & 0x20) == 32)
                    type = 5;
                else if ((item.getFlags() & 0x40) == 64)
                    type = 6;
                else if ((item.getFlags() & 0x80) == 128) {
                    type = 7;
                }
            }
        }

        nameView.setText(item.getTitle());
        // Types 0 and 2 show the coin price, type 1 shows the dollar price, and types 3 and up
        // show the buy-button text instead of a number; only type 2 also fills friendPrice with
        // the required friend count.
        switch (type) {
            case 0:
                price = "" + item.getCoinPrice();
                break;
            case 1:
                price = "" + item.getDollarPrice();
                break;
            case 2:
                price = "" + item.getCoinPrice();
                friendPrice = "" + item.getFriendsRequired();
                break;
            case 3:
                price = c.a.getString(R.string.buttonBuyText);
                break;
            case 4:
                price = c.a.getString(R.string.buttonBuyText);
                break;
            case 5:
                price = c.a.getString(R.string.buttonBuyText);
                break;
            case 6:
                price = c.a.getString(R.string.buttonBuyText);
                break;
            default:
                price = c.a.getString(R.string.buttonBuyText);
        }

        priceView.setText(price);

        // The friends row is shown only for type 2 and hidden otherwise, which also resets a
        // recycled cell that showed it before.
        if (friendPrice != null){
            friendPriceLayout.setVisibility(View.VISIBLE);
            friendsView.setText(friendPrice);
        }
        else
            friendPriceLayout.setVisibility(View.GONE);

        // One try block covers every step from here to the item icon, so an IOException from any
        // of them skips all later steps.
        try {
            int enabled = 0;

            Bitmap priceIcon = null;
            // A cell is enabled only when the item is neither locked nor purchased; disabled cells
            // get the grey variant of the price icon.
            enabled = (!item.isLocked()) && (!item.isPurchased()) ? 1 : 0;

            // Every branch follows one pattern: read the lit or grey SoftReference for this type,
            // and if it is null or cleared, decode the drawable and store a new reference. Type 7
            // is the last case, so it needs no break.
            switch (type) {
                case 0:
                    if (enabled != 0){
                        if (moneyRef != null)
                            priceIcon = (Bitmap) moneyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_money);
                            moneyRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (moneyGreyRef != null)
                            priceIcon = (Bitmap) moneyGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_money_grey);
                            moneyGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 1:
                    if (enabled != 0) {
                        if (goldRef != null)
                            priceIcon = (Bitmap) goldRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_gold);
                            goldRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (goldGreyRef != null)
                            priceIcon = (Bitmap) goldGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_gold_grey);
                            goldGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 2:
                    if (enabled != 0) {
                        if (landRef != null)
                            priceIcon = (Bitmap) landRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_land);
                            landRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (landGreyRef != null)
                            priceIcon = (Bitmap) landGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_land_grey);
                            landGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 3:
                    if (enabled != 0) {
                        if (pumpkinRef != null)
                            priceIcon = (Bitmap) pumpkinRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_pumpkin);
                            pumpkinRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (pumpkinGreyRef != null)
                            priceIcon = (Bitmap) pumpkinGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_pumpkin_grey);
                            pumpkinGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 4:
                    if (enabled != 0) {
                        if (turkeyRef != null)
                            priceIcon = (Bitmap) turkeyRef.get();
                        if (priceIcon == null)
                        {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_turkey);
                            turkeyRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (turkeyGreyRef != null)
                            priceIcon = (Bitmap) turkeyGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_turkey_grey);
                            turkeyGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 5:
                    if (enabled != 0) {
                        if (snowmanRef != null)
                            priceIcon = (Bitmap) snowmanRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_snowman);
                            snowmanRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (snowmanGreyRef != null)
                            priceIcon = (Bitmap) snowmanGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_snowman_grey);
                            snowmanGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 6:
                    if (enabled != 0) {
                        if (heartRef != null)
                            priceIcon = (Bitmap) heartRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_heart);
                            heartRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (heartGreyRef != null)
                            priceIcon = (Bitmap) heartGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_heart_grey);
                            heartGreyRef = new SoftReference(priceIcon);
                        }
                    }
                    break;
                case 7:
                    if (enabled != 0) {
                        if (leprechaunRef != null)
                            priceIcon = (Bitmap) leprechaunRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_leprechaun);
                            leprechaunRef = new SoftReference(priceIcon);
                        }
                    } else {
                        if (leprechaunGreyRef != null)
                            priceIcon = (Bitmap) leprechaunGreyRef.get();
                        if (priceIcon == null) {
                            priceIcon = BitmapFactory.decodeResource(c.a.getResources(), R.drawable.buy_leprechaun_grey);
                            leprechaunGreyRef = new SoftReference(priceIcon);
                        }
                    }
            }

            // Set on every rebind, so a recycled cell never keeps the previous item's price icon.
            priceType.setImageBitmap(priceIcon);

            boolean alreadyHas = item.isPurchased();
            boolean locked = item.isLocked();
            boolean isNew = item.isNew();
            int size = item.getSize();

            Bitmap left_corner = null;
            ViewGroup.LayoutParams param = leftBotCorner.getLayoutParams();
            // Sizes 1 to 4 each pick a matching corner image and pixel box; for example, size 3
            // gives 3x3.png at 35 by 25. Other sizes leave left_corner null, which clears the
            // image, and keep the layout params the view already has.
            switch (size){
                case 1:
                    left_corner = GameUtils.decodeAsset("1x1.png");
                    param.width = 15;
                    param.height = 15;
                    leftBotCorner.setLayoutParams(param);
                    break;
                case 2:
                    left_corner = GameUtils.decodeAsset("2x2.png");
                    param.width = 25;
                    param.height = 15;
                    leftBotCorner.setLayoutParams(param);
                    break;
                case 3:
                    left_corner = GameUtils.decodeAsset("3x3.png");
                    param.width = 35;
                    param.height = 25;
                    leftBotCorner.setLayoutParams(param);
                    break;
                case 4:
                    left_corner = GameUtils.decodeAsset("4x4.png");
                    param.width = 42;
                    param.height = 32;
                    leftBotCorner.setLayoutParams(param);
                    break;
            }

            // Locked takes priority over purchased, so a locked and purchased item shows the lock;
            // with neither, status stays null and the top-left badge is cleared.
            Bitmap status = null;
            if (locked)
            {
                if (lockRef != null)
                    status = (Bitmap)lockRef.get();
                if (status == null)
                {
					status = GameUtils.decodeAsset("build_lock.png");
					lockRef = new SoftReference(status);
                }
            }
            else if (alreadyHas){
                if (checkRef != null)
                    status = (Bitmap)checkRef.get();
                if (status == null)
                {
					status = GameUtils.decodeAsset("build_check.png");
					checkRef = new SoftReference(status);
                }
            }

            ImageView rightBotCorner = (ImageView) convertView.findViewById(R.id.image_right_bot_corner);
            // The sale badge is shown only for a positive sale value; its bitmap comes from
            // ShopWindow.loadSaleBitmap and is applied only when that call returns non-null.
            if (item.getSale() > 0){
                rightBotCorner.setVisibility(View.VISIBLE);
                Bitmap saleBitmap = ShopWindow.loadSaleBitmap(item.getSale());
                if (saleBitmap != null)
                    rightBotCorner.setImageBitmap(saleBitmap);
            }
            else
            {
                rightBotCorner.setVisibility(View.GONE);
            }

            // Items that are not new keep newBitmap null, so the top-right badge of a recycled
            // cell is cleared.
            Bitmap newBitmap = null;
            if (isNew){
                if (newRef != null)
                    newBitmap = (Bitmap) newRef.get();
                if (newBitmap == null)
                {
                    newBitmap = GameUtils.decodeAsset("iconNew.png");
                    newRef = new SoftReference(newBitmap);
                }
            }

            // These three setters run on every rebind, including with null, so no badge from the
            // cell's previous item survives.
            leftTopCorner.setImageBitmap(status);
            leftBotCorner.setImageBitmap(left_corner);
            rightTopCorner.setImageBitmap(newBitmap);

            Bitmap cellBitmap = null;
            // Looks up the item icon by position alone; entries belong to the current tab because
            // the cache is cleared on each tab switch.
            SoftReference cellBitmapRef = (SoftReference) cellBitmapCache.get(Integer.valueOf(position));
            if (cellBitmapRef != null) {
                cellBitmap = (Bitmap) cellBitmapRef.get();
            }
            if (cellBitmap == null) {
                InputStream inputStream;
                // Resource items load from the assets resources folder and other items from icons,
                // both by the item's icon name.
                if (item.isResource()){
                    inputStream = c.a.getAssets().open("resources/" + item.getIconName());
                }
                else{
                    inputStream = c.a.getAssets().open("icons/" + item.getIconName());
                }
                // The stream is closed in finally even when decoding throws.
                try {
                    cellBitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
                // The new icon is cached under the same position key that was looked up, replacing
                // any reference whose bitmap was cleared.
                cellBitmapCache.put(Integer.valueOf(position), new SoftReference<Bitmap>(cellBitmap));
            }

            imageView.setImageBitmap(cellBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Used only to get the layout inflater for new cells.
     */
    private Context context;
    /**
     * Supplies tab and items, both read on every getView call.
     */
    final ShopWindow owner;
}
