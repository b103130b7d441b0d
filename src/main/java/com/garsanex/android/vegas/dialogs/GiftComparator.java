/*
 * Orders gift keys by BuildingCatalog data so that gifts with resource costs come first, ranked by
 * resourceRank. The stored GiftsDialog plays no part in the comparison, and the two-argument
 * constructor only delegates.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

import com.garsanex.android.vegas.BuildingCatalog;

import java.util.Comparator;
import java.util.HashMap;

final class GiftComparator implements Comparator {
    private GiftComparator(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }

    GiftComparator(GiftsDialog giftsdialog, byte byte0) {
        this(giftsdialog);
    }

    /**
     * Gifts that have resource costs sort before plain ones, and two plain gifts compare as 0.
     * Between two resource gifts, pinecone comes first, then apple, then all others (pumpkin
     * included); gifts of the same rank compare as 0.
     */
    private static int compareGifts(String s, String s1) {
        int i = 0;
        HashMap<String,Object> hashmap = BuildingCatalog.getInstance().getBuildingInfo(s);
        HashMap<String,Object> hashmap1 = BuildingCatalog.getInstance().getBuildingInfo(s1);
        int j = 0;
        int k = 0;
        // Any exception while reading the catalog data is logged, and the pair then compares as 0.
        try {
            if (hashmap.get("resources") != null) {
                if (((HashMap<String,Object>) hashmap.get("resources")).size() != 0) {
                    j = 1;
                }
            }

            if (hashmap1.get("resources") != null) {
                if (((HashMap<String,Object>) hashmap1.get("resources")).size() != 0) {
                    k = 1;
                }
            }

            if (j != 0 && k != 0) {
                // Uses the rank difference, e.g. pinecone (0) against apple (1) gives -1, so the
                // pinecone gift sorts first.
                i = resourceRank((HashMap<String,Object>) hashmap.get("resources"))
                        - resourceRank((HashMap<String,Object>) hashmap1.get("resources"));
            } else if (j != 0) {
                i = -1;
            } else if (k != 0) {
                i = 1;
            }
        } catch(Exception exception) {
            Log.e("ChooseGiftWindow: ItemComporator ", exception.toString());
        }
        return i;
    }

    private static int resourceRank(HashMap<String,Object> resources) {
        // Key presence decides the rank, so a map holding both pinecone and apple ranks as
        // pinecone.
        return resources.containsKey("pinecone") ? 0 : resources.containsKey("apple") ? 1 : 2;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        return compareGifts((String)obj, (String)obj1);
    }

    final GiftsDialog owner;
}
