/*
 * Loads the game's configuration assets into fields when the single instance is created during
 * class initialization, and the getters hand those fields out. Most assets go through
 * loadConfigMap or loadConfigList. Each of these opens a ChecksumAssetStream, passes its stream to
 * f.a or f.b, and then calls verifyChecksum with a fixed expected value. Every caller of
 * getInstance receives the same collections, so a change made through one getter's result is seen
 * by all others.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.util.ChecksumAssetStream;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.utils.f;

public final class ConfigManager {
    
    /**
     * Created eagerly, so all assets are read the first time the class is touched, on whichever
     * thread that happens.
     */
    private static ConfigManager instance = new ConfigManager();

    private HashMap config;
    private HashMap buildings;
    private HashMap achievements;
    private ArrayList regions;
    private ArrayList shop;
    private ArrayList chips;
    private HashMap resources;
    private ArrayList resourcesShop;
    private ArrayList carEvents;
    
    public static ConfigManager getInstance()
    {
        return instance;
    }
    
    public ConfigManager()
    {
        // The loads run one after another on the constructing thread, so the constructor returns
        // only after every asset has been read.
        buildings = loadConfigMap("configs/buildings.plist", 3388229994L);
        
        achievements = loadConfigMap("configs/achievements.plist", 1529075461L);
        
        config = loadConfigMap("configs/config.plist", 2553889088L);
        
        regions = new ArrayList();
        // Unlike the other fields, regions is filled by passing the asset path straight to f.b,
        // without a ChecksumAssetStream, and the empty list assigned just before is replaced.
        regions = f.b("configs/regions.plist");
        shop = loadConfigList("configs/shop.plist", 519859165L);
        chips =  loadConfigList("configs/chips.plist", 1989717201L);
        resources = loadConfigMap("configs/resources.plist", 2323580152L);
        resourcesShop =  loadConfigList("configs/resourcesShop.plist", 3846975169L);
        carEvents =  loadConfigList("configs/carEvents.plist", 330519767L);
    }
    
    /**
     * Opens the named asset, hands its stream to f.a, then calls verifyChecksum with the given
     * value, so the check runs after f.a has consumed the stream.
     */
    private static HashMap loadConfigMap(String assetName, long checksum)
    {
        HashMap map = new HashMap();
        ChecksumAssetStream assetStream = new ChecksumAssetStream(assetName);
        map = f.a(assetStream.getStream());
        assetStream.verifyChecksum(checksum);
        return map;
    }

    
    /**
     * Same sequence as loadConfigMap, but the stream goes to f.b and a list is returned.
     */
    private static ArrayList loadConfigList(String assetName, long checksum)
    {
        ArrayList map = new ArrayList();
        ChecksumAssetStream assetStream = new ChecksumAssetStream(assetName);
        map = f.b(assetStream.getStream());
        assetStream.verifyChecksum(checksum);
        return map;
    }
    
    
    public final ArrayList getRegions()
    {
        return regions;
    }
    
    public final ArrayList getShop()
    {
        return shop;
    }
    
    public final HashMap getBuildings()
    {
        return buildings;
    }
    
    public final HashMap getAchievements()
    {
        return achievements;
    }
    
    public final HashMap getConfig()
    {
        return config;
    }
    
    public final HashMap getResources()
    {
        return this.resources;
    }
    
    public final ArrayList getResourcesShop()
    {
        return this.resourcesShop;
    }
    
    public final ArrayList getCarEvents()
    {
        return this.carEvents;
    }
}
