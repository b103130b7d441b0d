/*
 * Grid adapter that draws each warehouse cell from the owning WarehouseDialog's items list. By
 * position, a cell is a stored entry with its name, icon and place label, an empty slot below
 * capacity, or a locked slot at or past capacity that shows its price and currency icon. Decoded
 * bitmaps are held through soft references: the shared money, gold and lock icons in fields, and
 * entry icons in a map keyed by icon name. The garbage collector can free them under memory
 * pressure, and they are decoded again on the next draw.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.ShopData;
import com.garsanex.android.vegas.shop.model.ShopEntry;
import com.garsanex.android.vegas.dialogs.model.entries.ResourceEntry;
import com.garsanex.android.vegas.dialogs.model.entries.WarehouseEntry;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class WarehouseAdapter extends BaseAdapter {
    /**
     * Maps an icon file name to a SoftReference of its decoded Bitmap; the key leaves out the
     * resources/ or icons/ folder.
     */
    HashMap cache;
    final WarehouseDialog owner;
    private Context context;
    /**
     * Currency and lock icons are decoded lazily and rebuilt whenever the field is null or its
     * referent was cleared.
     */
    SoftReference moneyBitmap;
    SoftReference goldBitmap;
    SoftReference lockBitmap;

    public WarehouseAdapter(final WarehouseDialog owner, Context f) {
        super();
        this.cache = new HashMap();
        this.owner = owner;
        this.context = f;
    }

    public final int getCount() {
        // A null items list counts as zero cells, so the grid draws nothing before items is
        // loaded.
        return (this.owner.items == null ? 0 : this.owner.items.size());
    }

    public final Object getItem(int id) {
        // No item objects or stable ids are exposed; getView and ItemSelectRunnable read
        // owner.items by position.
        return null;
    }

    public final long getItemId(int id) {
        return 0L;
    }

    public final void clearCache() {
        // Drops every cached icon bitmap, so the next getView call for each icon decodes it again.
        this.cache.clear();
    }

    public final View getView(int id, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given and inflates warehouse_cell otherwise.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            convertView = inflater.inflate(R.layout.warehouse_cell, parent, false);
        }
        TextView nameLabel = (TextView) convertView.findViewById(R.id.label_name);
        TextView priceLabel = (TextView) convertView.findViewById(R.id.label_price);
        TextView posText = (TextView) convertView.findViewById(R.id.pos_text);
        TextView emptyText = (TextView) convertView.findViewById(R.id.empty_text);
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        ImageView imageLeftTopCorner = (ImageView) convertView.findViewById(R.id.image_left_top_corner);
        ImageView priceType = (ImageView) convertView.findViewById(R.id.price_type);
        RelativeLayout layout_price = (RelativeLayout) convertView.findViewById(R.id.layout_price);
        // Reset to visible because a recycled cell may still carry the hidden state from the
        // empty-slot case.
        layout_price.setVisibility(View.VISIBLE);
        ShopEntry entry = (ShopEntry) owner.items.get(id);
        ShopData warehouse = GameState.getInstance().getWarehouse();
        // For WarehouseEntry items, stored cells end at the warehouse's object count. For other
        // entry types the limit is the full list size, so every position takes the stored branch.
        int itemCount = entry instanceof WarehouseEntry ? warehouse.getObjects().size() : getCount();
        int capacity = warehouse.getCapacity();
        priceLabel.setTextSize(12.0F);
        boolean isCellLocked = false;
        // Defaults used by slot cells: the shadow icon, no price, currency type 0 and no place
        // text.
        String iconPath = "shadow_building.png";
        String priceString = "";
        int priceTypeValue = 0;
        String positionText = "";
        // Cells are: stored items, then free slots, then slots that can be bought
        if (id < itemCount) {
            String buildingId = entry.getNameKey();
            iconPath = entry.getIconName();
            positionText = c.a.getString(R.string.actionPlace);
            posText.setTextSize(11.0F);
            priceLabel.setTextSize(11.0F);
            emptyText.setVisibility(View.INVISIBLE);
            nameLabel.setVisibility(View.VISIBLE);
            // Resolves the entry's name key as a string resource id at run time, looked up in the
            // application's package.
            nameLabel.setText(c.a.getResources().getIdentifier(buildingId, "string", c.a.getPackageName()));
            posText.setVisibility(View.VISIBLE);
            priceLabel.setText("");
            posText.setText(positionText);
        } else if (id < capacity) {
            nameLabel.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.emptyWord);
            layout_price.setVisibility(View.INVISIBLE);
            image.setImageResource(R.drawable.shadow_building);
        } else if (id >= capacity) {
            nameLabel.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.buttonBuyText);
            isCellLocked = true;
            positionText = "";
            image.setImageResource(R.drawable.shadow_building);
            // Cost and currency are looked up by cell position, so each locked slot can carry its
            // own price and currency.
            priceTypeValue = ShopData.getCellType(id);
            priceString = String.valueOf(ShopData.getCellCost(id));
            posText.setText(positionText);
        }
        // Resource entries show their count in the price label instead of a price, and hide the
        // place text.
        if (entry instanceof ResourceEntry) {
            posText.setVisibility(View.INVISIBLE);
            priceLabel.setTextSize(12.0F);
            priceLabel.setText("" + ((ResourceEntry) entry).getCount());
        } else {
            posText.setVisibility(View.VISIBLE);
            priceLabel.setText(priceString);
        }
        try {
            Bitmap resultBitmap;
            Bitmap priceBitmap;
            Bitmap lockImage;
            // Type 1 picks the money icon and 2 the gold icon; 0, used by stored and empty cells,
            // or any other value clears the currency image.
            switch (priceTypeValue) {
                case 1:
                    // The soft reference may have been cleared, so a null from get() falls through
                    // to a fresh decode.
                    if (moneyBitmap != null) {
                        resultBitmap = (Bitmap) moneyBitmap.get();
                    } else {
                        resultBitmap = null;
                    }
                    if (resultBitmap == null) {
                        resultBitmap = GameUtils.decodeAsset("buy_money.png");
                        moneyBitmap = new SoftReference(resultBitmap);
                    }
                    priceBitmap = resultBitmap;
                    break;
                case 2:
                    if (goldBitmap != null) {
                        resultBitmap = (Bitmap) goldBitmap.get();
                    } else {
                        resultBitmap = null;
                    }
                    if (resultBitmap == null) {
                        resultBitmap = GameUtils.decodeAsset("buy_gold.png");
                        goldBitmap = new SoftReference(resultBitmap);
                    }
                    priceBitmap = resultBitmap;
                    break;
                default:
                    priceBitmap = null;
                    break;
            }
            priceType.setImageBitmap(priceBitmap);
            if (isCellLocked) {
                if (lockBitmap != null) {
                    resultBitmap = (Bitmap) lockBitmap.get();
                } else {
                    resultBitmap = null;
                }
                if (resultBitmap == null) {
                    resultBitmap = GameUtils.decodeAsset("build_lock.png");
                    lockBitmap = new SoftReference(resultBitmap);
                }
                lockImage = resultBitmap;
            } else {
                lockImage = null;
            }
            imageLeftTopCorner.setImageBitmap(lockImage);
            // Empty and locked cells also reach this point, and the decoded shadow_building.png
            // replaces the drawable set earlier. A cache miss decodes from resources/ for resource
            // entries and from icons/ otherwise.
            SoftReference softRef = (SoftReference) cache.get(iconPath);
            if (softRef != null) {
                resultBitmap = (Bitmap) softRef.get();
            } else {
                resultBitmap = null;
            }
            if (resultBitmap == null) {
                String folder = entry.isResource() ? "resources/" : "icons/";
                resultBitmap = GameUtils.decodeAsset(folder + iconPath);
                cache.put(iconPath, new SoftReference(resultBitmap));
            }
            image.setImageBitmap(resultBitmap);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return convertView;
    }
}
