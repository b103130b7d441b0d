/*
 * Holds one social player's profile and converts it to and from a HashMap with m-prefixed keys.
 * fromMap starts from a default player, with status 4 and every other field zero or null, and
 * overwrites only the keys that are present, so a partial map gives a partly default player.
 * Custom fields live in a map that is created on first set.
 */
package com.garsanex.android.common.social;

import java.util.HashMap;

public final class SocialPlayer
{
  private String publicName;
  private String privateName;
  private String avatarId;
  private int exp;
  private int status;
  private long money1;
  private HashMap customData;
  private int friendliness;
  private double lastActivityTime;

  public SocialPlayer ()
  {
    this.status = 4;
  }

  public HashMap toMap()
  {
    HashMap map = new HashMap();
    map.put("mPublicName", this.publicName);
    map.put("mPrivateName", this.privateName);
    map.put("mAvatarId", this.avatarId);
    map.put("mExp", new Integer(this.exp));
    map.put("mStatus", new Integer(this.status));
    map.put("mMoney1", new Long(this.money1));
    map.put("mCustomData", this.customData);
    // Autoboxed as Integer and Double, which are types that fromMap accepts along with Long.
    map.put("mFriendliness", this.friendliness);
    map.put("mLastActivityTime", this.lastActivityTime);
    return map;
  }

  public static SocialPlayer fromMap (HashMap map)
  {
    SocialPlayer player = new SocialPlayer();
    Object name;
    name = map.get("mPublicName");
    if (name != null) player.publicName = (String)name;
    name = map.get("mPrivateName");
    if (name != null) player.privateName = ((String)name);
    name = map.get("mAvatarId");
    if (name != null) player.avatarId = ((String)name);
    name = map.get("mExp");
    // Non-null values must already have the expected type; a String under mExp or mStatus would
    // throw ClassCastException.
    if (name != null) player.exp = ((Integer)name).intValue();
    name = map.get("mStatus");
    if (name != null) player.status = ((Integer)name).intValue();
    name = map.get("mMoney1");
    if (name != null) {
      // Either Long or Integer is widened to long; any other type leaves money1 at 0.
      if ((name instanceof Long)) player.money1 = ((Long)name).longValue(); else if ((name instanceof Integer)) player.money1 = ((Integer)name).longValue();
    }
    name = map.get("mCustomData");
    if (name != null) player.customData = ((HashMap)name);
    name = map.get("mFriendliness");
    if (name != null) {
      // A Long is narrowed to int and keeps only its low 32 bits; other types such as Double leave
      // friendliness at 0.
      if ((name instanceof Long)) player.friendliness = ((int)((Long)name).longValue());
      if ((name instanceof Integer)) player.friendliness = ((Integer)name).intValue();
    }
    name = map.get("mLastActivityTime");
    if (name != null) {
      // A Long is widened, so 1500 becomes 1500.0; other types such as Integer leave the time at
      // 0.0.
      if ((name instanceof Long)) player.lastActivityTime = ((Long)name).longValue();
      if ((name instanceof Double)) player.lastActivityTime = ((Double)name).doubleValue();
    }
    return player;
  }

  public void setPrivateName(String name)
  {
    this.privateName = name;
  }

  public String getPrivateName()
  {
    return this.privateName;
  }

  public void setPublicName(String name)
  {
    this.publicName = name;
  }

  public String getPublicName()
  {
    return this.publicName;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public int getStatus()
  {
    return this.status;
  }

  public void setExp(int exp)
  {
    this.exp = exp;
  }

  public int getExp()
  {
    return this.exp;
  }

  public void setMoney1(long money)
  {
    this.money1 = money;
  }

  public String getAvatarId()
  {
    return this.avatarId;
  }

  public void setAvatarId(String avatarId) {
    this.avatarId = avatarId; }

  public Object getCustomField(String fieldName) { Object result = null;
    // Returns null when the name or the map is null or when the field is absent.
    if ((fieldName != null) && (this.customData != null)) result = this.customData.get(fieldName);
    return result;
  }

  public Object getCustomFieldOr(String fieldName, Object defaultValue) {
    // Uses containsKey, so a key stored with a null value returns null rather than the default.
    if ((fieldName != null) && (this.customData != null) && (this.customData.containsKey(fieldName))) {
      defaultValue = this.customData.get(fieldName);
    }
    return defaultValue;
  }

  public void setCustomField(String fieldName, Object value)
  {
    // Null names and null values are ignored, so this method can set a field but cannot clear one.
    if ((fieldName != null) && (value != null)) {
      if (this.customData == null) this.customData = new HashMap();
      this.customData.put(fieldName, value);
    }
  }

  public int getFriendliness()
  {
    return this.friendliness;
  }

  public void setFriendliness(int friendliness)
  {
    this.friendliness = friendliness;
  }

  public double getLastActivityTime()
  {
    return this.lastActivityTime;
  }

  public void setLastActivityTime(double lastActivityTime)
  {
    this.lastActivityTime = lastActivityTime;
  }
}
