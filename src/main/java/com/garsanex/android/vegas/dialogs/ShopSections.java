/*
 * Builds the ordered list of sections that the shop window shows by tab. Construction first puts
 * eight holiday content packs with value 0. It then turns each entry read from configs/shop.plist
 * into a ShopItemListBuilder and appends a region list, a chips list and an event list built from
 * resourcesShop.plist. getSection hands these back by position.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.purchase.items.ItemListSource;
import com.garsanex.android.vegas.shop.lists.ChipsItemList;
import com.garsanex.android.vegas.shop.lists.EventItemList;
import com.garsanex.android.vegas.shop.lists.RegionItemList;
import com.garsanex.android.vegas.shop.lists.ShopItemListBuilder;

import java.util.ArrayList;

public final class ShopSections {
    ArrayList sections;

    public ShopSections() {
        GameState.getInstance().getContentPacks().putPack("halloween_buildings_set", 0);
        GameState.getInstance().getContentPacks().putPack("resources_halloween_set", 0);
        GameState.getInstance().getContentPacks().putPack("resources_xmas_set", 0);
        GameState.getInstance().getContentPacks().putPack("resources_valentine_day_set", 0);
        GameState.getInstance().getContentPacks().putPack("buildings_thanksgiving_day_set", 0);
        GameState.getInstance().getContentPacks().putPack("resources_thanksgiving_day_set", 0);
        GameState.getInstance().getContentPacks().putPack("buildings_xmas_set", 0);
        GameState.getInstance().getContentPacks().putPack("buildings_valentine_day_set", 0);
        ArrayList shopData = org.cocos2d.utils.f.b("configs/shop.plist");
        ArrayList resShopData = org.cocos2d.utils.f.b("configs/resourcesShop.plist");
        ArrayList regions = GameState.getInstance().getRegions().getRegionList();
        ArrayList chipsData = org.cocos2d.utils.f.b("configs/chips.plist");
        // Capacity 8 is only an initial size; the real count is the number of shop.plist entries
        // plus three.
        sections = new ArrayList(8);
        for (ArrayList shopSectionData : (ArrayList<ArrayList>) shopData)
        {
            ShopItemListBuilder section = new ShopItemListBuilder(shopSectionData);
            sections.add(section);
        }
        // The three fixed lists always come after the plist sections, in region, chips, event
        // order.
        RegionItemList regionList = new RegionItemList(regions);
        sections.add(regionList);
        ChipsItemList chipList = new ChipsItemList(chipsData);
        sections.add(chipList);
        EventItemList eventList = new EventItemList(resShopData);
        sections.add(eventList);
    }
    
    /**
     * aIndex is used as given, with no offset; an index past the end makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    final ItemListSource getSection(int aIndex) {
        return (ItemListSource) sections.get(aIndex);
    }
}
