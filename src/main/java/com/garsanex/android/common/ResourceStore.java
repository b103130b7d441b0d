/*
 * Wraps a ResourceCounter keyed by resource id, but sends "actionEnergy" to GameState's action
 * energy instead of the counter. A positive add to an id in one of four fixed groups also adds the
 * same amount to that group's achievement counter. load, snapshot and clear pass maps straight to
 * and from the counter.
 */
package com.garsanex.android.common;

import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.ResourceCounter;

import java.util.HashMap;
import java.util.Set;

public final class ResourceStore {

	public final void load(HashMap hashMap) {
		this.store.setValues(hashMap);
	}

	public final HashMap snapshot() { 
		return this.store.getValues(); 
	}

	public final void clear() {
		this.store.clear();
	}

    public final long getAmount(String aId) {
    	if (aId.equals("actionEnergy"))
    		return GameState.getInstance().getActionEnergy();
    		
    	return store.get(aId); 
    }

    public final boolean hasAtLeast(String aId, int aAmount) {
        return getAmount(aId) >= aAmount;
    }

    public final void add(String aId, int aAmount) {
    	
    	// For actionEnergy the amount goes through setAmount, which adds it to GameState when it
    	// is non-negative and ignores it when it is negative.
    	if (aId.equals("actionEnergy"))
    		setAmount(aId, aAmount);
    	else
    	{
    		store.add(aAmount, aId);
    		
    		// Only gains count toward achievements; adding zero or a negative amount leaves the
    		// counters untouched.
    		if (aAmount > 0)
    		{
    			// Обновим счетчики
    			if (aId.equals("apple") || aId.equals("pie") || aId.equals("berry") || aId.equals("corn"))
    			{
    				AchievementManager.getInstance().addToCounter(aAmount, "count_tg_resources_collected");
    			}
    			
    			if (aId.equals("snowball") || aId.equals("candycane") || aId.equals("pinecone") || aId.equals("bells") || aId.equals("ball"))
    			{
    				AchievementManager.getInstance().addToCounter(aAmount, "count_xmas_resources_collected");
    			}

    			if (aId.equals("letter") || aId.equals("heart") || aId.equals("cocktail") || aId.equals("lips") || aId.equals("rings"))
    			{
    				AchievementManager.getInstance().addToCounter(aAmount, "count_vd_resources_collected");
    			}

    			if (aId.equals("clover") || aId.equals("hat") || aId.equals("horseshoe") || aId.equals("pot") || aId.equals("rainbow"))
    			{
    				AchievementManager.getInstance().addToCounter(aAmount, "count_pd_resources_collected");
    			}
    		}
    	}
    }

    /**
     * Mirrors add with a negated amount, but skips the achievement counters, and for actionEnergy
     * it goes straight to GameState.
     */
    public final void subtract(String aId, int aAmount) {
        if (aId.equals("actionEnergy"))
            GameState.getInstance().addActionEnergy(-aAmount);
        else
            store.add(-aAmount, aId);
    }


    public static String getResourceIconPath(String id){
        return "resources/"+id+".png";
    }

    public static String toKey(String id)
    {
    	return id + "";
    }

    /**
     * Reads the dropicon entry from the resource's config map; an unknown defId makes the cast map
     * null, and the get then throws.
     */
    public static String getDropIcon(String defId)
    {
    	return (String)((HashMap)ConfigManager.getInstance().getResources().get(defId)).get("dropicon");
    }

    /**
     * Returns false and changes nothing for a negative amount. Zero removes the key instead of
     * storing 0, and other amounts are narrowed to int for storage.
     */
    private boolean setAmount(String aId, long aAmount) {
        
    	boolean success = false;
        
        if (aAmount >= 0) {
		
    		if (aId.equals("actionEnergy"))
    		{
    			GameState.getInstance().addActionEnergy(aAmount);
    			success = true;
    		}
    		else
    		{
		        try {
		        	if (aAmount == 0)
		        		store.getValues().remove(aId);
		        	else
		        		store.set((int) aAmount, aId);
		                	
		            success = true;
		        } catch (Exception e) {
		        	e.printStackTrace();
		        }
    		}
    	}

        return success;
    }
    
    private ResourceCounter store = new ResourceCounter();
	
	public final Set getKeys()
	{
		return this.store.getValues().keySet();
	}

} // class ResourceStore
