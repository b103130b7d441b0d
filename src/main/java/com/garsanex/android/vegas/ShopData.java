/*
 * Keeps a warehouse of buildings as saved-state maps, plus a purchased cell capacity.
 * storeBuilding saves a building's state and removes it from the map; placeBuilding rebuilds one
 * from its entry, records selectedIndex, raises the static placing flag and posts
 * ActionPlaceBuilding. The two listeners registered in the constructor then settle the outcome: a
 * successful placement removes the entry, and a cancel clears the selection. Capacity grows
 * through buyCell and is copied into an achievement counter on each change.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.WarehouseDialog;
import com.garsanex.android.vegas.dialogs.shop.model.PurchaseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class ShopData 
{
	private static boolean placing = false;
	
	/**
	 * Sentinel meaning no warehouse entry is being placed.
	 */
	static int noIndex = -1;
	int selectedIndex = noIndex;
	
	private MessageBox[] listeners;
	private static int[] cellCosts;
	private static int typeThreshold;
	private int capacity;
	
	public final int getCapacity()
	{
		return capacity;
	}

	public static boolean isPlacing()
	{
		return placing;
	}
	
	public static void resetPlacing()
	{
		placing = false;
	}
    
    public final void setCapacity(int capacity)
    {
        this.capacity = capacity;
        AchievementManager.getInstance().setCounter(this.capacity, "count_warehouse_cells");
    }
    
    
    public final ArrayList getObjects()
    {
        return objects;
    }
	
    /**
     * Each entry is a HashMap from Building.saveState, holding at least the building's name.
     */
    ArrayList objects;
    
	public ShopData()
	{
		capacity = 0;
		objects = new ArrayList();
		listeners = new MessageBox[2];
		
		EventManager em = EventManager.getInstance();
		listeners[0] = new PlaceBuildingListener(this, "NotifyPlaceBuilding");
		em.addObserver(listeners[0]);
		
		listeners[1] = new CancelBuildingListener(this, "NotifyCancelBuilding");
		em.addObserver(listeners[1]);
	}
	
	/**
	 * The constructor's two listeners stay registered with the shared EventManager until this
	 * runs.
	 */
	public final void unregisterListeners()
	{
		EventManager em = EventManager.getInstance();
		em.removeObserver(listeners[0]);
		em.removeObserver(listeners[1]);
	}

	public final void loadState(HashMap hashMap)
	{
		// Saves without a capacity fall back to the configured starting count.
		Object val = hashMap.get("capacity");
		if(val != null)
			capacity = (Integer) val;
		else
			capacity = (Integer) ConfigHolder.getInstance().get("warehouseStartCount");
        AchievementManager.getInstance().setCounter(capacity, "count_warehouse_cells");
		
		objects = (ArrayList)hashMap.get("objects");
		if(objects == null)
			objects = new ArrayList();
	}

	public final HashMap saveState()
	{
		HashMap hashMap = new HashMap();
		hashMap.put("capacity", capacity);
        
		hashMap.put("objects", objects);
		return hashMap;
	}

	/**
	 * Price comes from the cell about to be bought, negated into a spending amount. The first
	 * three cells (capacity 0 to 2) cost bucks and later ones cost piastres. For example, capacity
	 * 2 charges 50000 bucks and capacity 5 charges 5 piastres.
	 */
	public final void buyCell(PurchaseCallback callback)
	{
		int cost = getCellCost(capacity);
		int bucks = -cost;
		int money = 0;
		
		boolean canPurchase = true;
		if(getCellType(capacity) == 1)
		{
			if(GameState.getInstance().canSpendBucks(bucks))
			{
				money = 0;
			}
			else
			{
				canPurchase = false;
				// 99999999 marks which currency was short, which selects dialog 0 for bucks or
				// dialog 1 for piastres below.
				bucks = 99999999;
			}
		}
		else
		{
			if(GameState.getInstance().canSpendPiastres(bucks))
			{
				money = bucks;
				bucks = 0;
			}
			else
			{
				canPurchase = false;
				money = 99999999;
			}
		}
		
		if(canPurchase)
		{
			// Zero-cost cells (the first two) skip the balance change but still add capacity.
			if(bucks != 0)
				GameState.getInstance().addBucks(bucks);
			if(money != 0)
				GameState.getInstance().addPiastres(money);
			capacity++;
			callback.onPurchased(1);
			AchievementManager.getInstance().setCounter(capacity, "count_warehouse_cells");
		}
        else if (bucks == 99999999)
        {
            GameState.getInstance().showNotEnoughMoneyDialog(0);
        }
        else if (money == 99999999) 
        {
            GameState.getInstance().showNotEnoughMoneyDialog(1);
        }
	}

	public static boolean canStore(Building bld)
	{
		return bld.isFree();
	}

	public final void storeBuilding(Building bld)
	{
		boolean canStore = true;
		
		// With capacity 3 and three stored entries, 4 > 3 refuses the store and shows the capacity
		// alert.
		if(objects.size() + 1 > capacity)
			canStore = false;
		else
			objects.add(bld.saveState());
		
        WarehouseDialog.resetTab();
		if(canStore)
		{
			EventManager.getInstance().postNotification("ActionCancel", null, null);
			GameState.getInstance().clearPlacement(bld);
			bld.destroy();
			
			GameState.getInstance().getGameMap().removeBuilding((BoardItem)bld);
			AchievementManager.getInstance().addToCounter(1, "counter_warehouse_moves");
		}
		else
		{
			c.h();
			String title = c.b().getString(R.string.warningTitleText);
			c.h();
			String text = c.b().getString(R.string.warehouseCapacityError);
			c.h();
			AlertDialog2.showAlert(title, text, c.b().getString(R.string.buttonOkText), null);
		}
	}
	
	public final void placeBuilding(int index)
	{
		Building bld = null;
		
		// An index past the list posts a null building but still records the index and sets
		// placing.
		if(index >= objects.size())
		{
			bld = null;
		}
		else
		{
			HashMap state = (HashMap) objects.get(index);
			String key = (String)state.get("name");
			bld = new Building(GameState.getInstance().getGameMap(), key);
			bld.loadState(state);
			
			// Stored buildings always come back unflipped.
			if(bld.isFlipped())
				bld.flip();
			
			bld.resetStateTime();
		}
		
		selectedIndex = index;
		placing = true;
		EventManager.getInstance().postNotification("ActionPlaceBuilding", null, bld);
	}

	/**
	 * Indexes beyond the table reuse its last price: index 40 returns 25.
	 */
	public static int getCellCost(int index)
	{
		int newIndex = Math.min(index, cellCosts.length - 1);
		return cellCosts[newIndex];
	}
	
	public static int getCellType(int index)
	{
		// Indexes below typeThreshold (3) are type 1, paid in bucks; the rest are type 2, paid in
		// piastres.
		return (index < typeThreshold) ? 1 : 2;
	}

	static
	{
		cellCosts = new int[] 
		{ 
			0, 0, 50000, 4, 4, 5, 5, 6, 6, 8, 8, 8, 10, 10, 10, 12, 12, 12, 14, 14, 14, 
			16, 16, 16, 18, 18, 18, 20, 20, 20, 22, 22, 22, 25 
		};
		
		typeThreshold = 3;
	}
}
