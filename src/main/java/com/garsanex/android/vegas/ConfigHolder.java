/*
 * Singleton that keeps the config map reference obtained from ConfigManager when the class loads.
 * get looks up a key in that map and returns null for absent keys.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

public final class ConfigHolder {
   private static ConfigHolder instance = new ConfigHolder();
   private HashMap config;

   public ConfigHolder() {
      this.config = ConfigManager.getInstance().getConfig();
   }

   public static ConfigHolder getInstance() {
      return instance;
   }

   public final Object get(String key) {
      return this.config.get(key);
   }
}
