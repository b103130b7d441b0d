/*
 * Sorts each entry of the building configuration from ConfigManager into key sets when the shared
 * instance is built. Entries flagged "building" go into buildings, also into payingBuildings when
 * money2 is above zero, and into the unlocked sets when the key appears in any shop group. The
 * plant, monument and present flags each fill their own set, so one key can sit in several sets.
 * reload swaps only buildingData and leaves the sets as the constructor built them.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class BuildingCatalog {
	HashMap buildingData;
	
	public final Set getPresents() {
		return presents;
	}

	private static final BuildingCatalog instance = new BuildingCatalog();
	
	public static BuildingCatalog getInstance() {
		return instance;
	}

	/**
	 * Treats the shop data as a list of string lists and returns true on the first exact match; an
	 * empty list, or groups with no match, give false.
	 */
	private static boolean containsName(String name, ArrayList arraylist) {		
		for(Iterator groupIterator = arraylist.iterator(); groupIterator.hasNext();) {
			ArrayList group = (ArrayList) groupIterator.next();
			
			for(Iterator itemIterator = group.iterator(); itemIterator.hasNext();)
				if(name.equals((String) itemIterator.next()))
					return true;
		}
		
		return false;
	}

	public BuildingCatalog()
	{
		buildingData = ConfigManager.getInstance().getBuildings();
		ArrayList shopData = ConfigManager.getInstance().getShop();
		
		buildings = new HashSet();
		payingBuildings = new HashSet();
		monuments = new HashSet();
		plants = new HashSet();
		unlockedBuildings = new HashSet();
		unlockedPayingBuildings = new HashSet();
		presents = new HashSet();
		
		Set entrySet = buildingData.entrySet();
		
		for(Iterator entryIterator = entrySet.iterator(); entryIterator.hasNext();) {
			Map.Entry entry = (Map.Entry) entryIterator.next();
			String key = (String) entry.getKey();
			HashMap info = (HashMap) entry.getValue();
			
			if(info.containsKey("building")) {
				buildings.add(key);
				
				// A money2 value must be an Integer; zero, a negative value or a missing key all
				// count as not paying.
				boolean isPaying = (info.containsKey("money2") ?
											((Integer)info.get("money2")).intValue() > 0 :
											false);
			
				boolean inShop = containsName(key, shopData);
				
				if(isPaying) {
					payingBuildings.add(key);

					if(inShop)
						unlockedPayingBuildings.add(key);
				}
				
				if(inShop)
					unlockedBuildings.add(key);
			}
			
			if(info.containsKey("plant"))
				plants.add(key);
			
			if(info.containsKey("monument"))
				monuments.add(key);
			
			if(info.containsKey("present"))
				presents.add(key);
		}
	}
	
	public final HashMap getBuildingInfo(String key) {
		return (HashMap) buildingData.get(key);
	}
	
	/**
	 * Reads through a new ConfigManager instead of the shared one.
	 */
	public final void reload() {
		buildingData = new ConfigManager().getBuildings();
	}
	
	public final HashMap getBuildingData() {
		return buildingData;
	}
	
	Set buildings;
	Set payingBuildings;
	Set monuments;
	Set plants;
	Set unlockedBuildings;
	Set unlockedPayingBuildings;
	Set presents;
}
