/*
 * Keeps the player's received gifts and a counted stash of store gifts, and checks gifts sent to
 * friends. requestGiftList asks the server only while needsRefresh is set and a network is up;
 * otherwise it returns the cached list. parseGiftCount and markStale set that flag again.
 * markGiftTaken moves a received gift's code into the stash.
 */
package com.garsanex.android.common.social;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class GiftManager
{
  SocialManager social;
  ArrayList gifts;
  private ArrayList storeGifts;
  /**
   * Starts true, so the first requestGiftList call made while online fetches from the server.
   */
  private boolean needsRefresh = true;
  protected TransactionManager transactionHandler;
  /**
   * Set while a send confirmation is pending; sendGift clears it only when validation fails.
   */
  boolean requesting;

  public GiftManager(SocialManager sm)
  {
    this.requesting = false;
    this.social = sm;
    this.gifts = new ArrayList();
    this.storeGifts = new ArrayList();
    this.transactionHandler = new TransactionManager(this.social);
  }

  public boolean parseGiftCount(HashMap data)
  {
    // A missing, null or non-numeric gifts value falls back to 0.
    int i = 0;
    try
    {
      i = Integer.parseInt((String)data.get("gifts"));
    }
    catch (Exception ex)
    {
    }
    boolean bool;
    // For example, "3" marks the list stale, posts 3 as the count and returns true; "0" returns
    // false and leaves the flag alone.
    if (i != 0)
    {
      this.needsRefresh = true;
      EventManager.getInstance().postNotification("NotificationGiftCountChanged", Integer.valueOf(i), null);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  public void markStale()
  {
    this.needsRefresh = true;
  }

  public void requestGiftList(ResultCallback callback)
  {
    // When offline, or while the list is still fresh, the cached list goes straight to the
    // callback, so the callback must not be null.
    if (isNetworkAvailable())
    {
      if (this.needsRefresh)
      {
        // Cleared before sending, so repeated calls serve the cache until parseGiftCount or
        // markStale marks the list stale again.
        this.needsRefresh = false;
        String str = "";
        try
        {
          str = org.cocos2d.g.c.a.getPackageManager().getPackageInfo(org.cocos2d.g.c.a.getPackageName(), 0).versionName;
        }
        catch (Exception ex)
        {
        }
        String request = String.format("giftList&remove=1&ver=%s", new Object[] { str });
        GiftListCallback listCallback = new GiftListCallback(this, Objects.requireNonNull(this.social), callback);
        EventManager.getInstance().postNotification("NotificationGiftCountChanged", null, null);
        this.social.sendRequest(request, listCallback);
        this.transactionHandler.commitTransactions();
      }
      else callback.onSuccess(this.gifts);
    }
    else callback.onSuccess(this.gifts);
  }

  public ArrayList getGifts()
  {
    return this.gifts;
  }

  public int countFreeGifts()
  {
    Iterator it = this.social.getPlayers().iterator();
    int count = 0;
    // players whose last free gift is less than 72000 seconds old
    while (it.hasNext()) {
      // The field must hold a Double when it is present. For example, a player whose
      // lastFreeGiftTime is 10000 is counted while the current time is below 82000.
      if ((((Double)((SocialPlayer)it.next()).getCustomFieldOr("lastFreeGiftTime", Double.valueOf(0.0))).doubleValue() + 72000.0 > TimeManager.getCurrentTime() ? 1 : 0) != 0) count++; 
    }
    return count;
  }

  /**
   * Posts ActionShowMessage with titleId error and either the override text or a textId mapped
   * from the code; 5010 gives soc_E_GIFT_PLAYER_FREEGIFT_PERIOD, and codes outside 5001 to 5010
   * give networkErrorText.
   */
  public void showGiftError(int error, String textOverride)
  {
    HashMap map = new HashMap();
    map.put("titleId", "error");
    String str;
    if (textOverride != null) {
      map.put("text", textOverride);
    } else {
      Log.e("Gift_ERROR", "" + error);
      Log.e("GmSocManager.getLastError()", "" + this.social.getErrorCode());
      switch (error) {
        case 5001:
          str = "soc_E_GIFT_USER_NOT_FOUND";
          break;
        case 5002:
          str = "soc_E_SRV_GIFT_USER_IS_NOT_YOUR_FRIEND";
          break;
        case 5003:
          str = "soc_E_SRV_GIFT_INVALID_GIFT_CODE";
          break;
        case 5004:
          str = "soc_E_SRV_GIFT_BLOCKED_BY_USER";
          break;
        case 5005:
          str = "soc_E_SRV_GIFT_BLOCKED_BY_SYS";
          break;
        case 5006:
          str = "soc_E_SRV_GIFT_TOO_MANY_GIFTS";
          break;
        case 5007:
          str = "soc_E_GIFT_INVALID_MESSAGE";
          break;
        case 5008:
          str = "soc_E_GIFT_MESSAGE_TOO_LONG";
          break;
        case 5009:
          str = "soc_E_unableSendGiftText1";
          break;
        case 5010:
          str = "soc_E_GIFT_PLAYER_FREEGIFT_PERIOD";
          break;
        default:
          str = "networkErrorText";
      }
      Log.e("Gift_ERROR text", str);
      map.put("textId", str);
    }
    EventManager.getInstance().postNotification("ActionShowMessage", null, map);
  }

  /**
   * Bumps the first entry with this name, or appends one with count 1; with {name X, count 2}
   * stored, adding X makes the count 3, and a non-Integer count is treated as 1.
   */
  public void addStoreGift(String giftId)
  {
    Iterator it = this.storeGifts.iterator();
    while (it.hasNext()) {
      HashMap map = (HashMap)it.next();
      if ((map.get("name") instanceof String) && (((String)map.get("name")).equals(giftId))) {
        int i;
        if ((map.get("count") instanceof Integer)) i = (Integer)map.get("count"); else i = 1;
        map.put("count", i + 1);
        return;
      }
    }
    HashMap map = new HashMap();
    map.put("name", giftId);
    map.put("count", new Integer(1));
    this.storeGifts.add(map);
  }

  /**
   * Decrements the first matching entry and drops it once its count is 1 or less, so 3 becomes 2
   * and 1 removes the entry; unknown names are ignored.
   */
  public void removeStoreGift(String giftId) {
    for (int i = 0; i < this.storeGifts.size(); i++) {
      HashMap map = (HashMap)this.storeGifts.get(i);
      if ((map.containsKey("name")) && ((map.get("name") instanceof String)) && (((String)map.get("name")).equals(giftId))) {
        int count;
        if ((map.get("count") instanceof Integer)) count = (Integer)map.get("count"); else count = 1;
        if (count > 1) map.put("count", count - 1); else
          this.storeGifts.remove(i);
        return;
      }
    }
  }

  /**
   * Flags the first gift with this id and adds one of its giftCode to the store stash; the gift
   * stays in the list until removeTakenGifts runs.
   */
  public void markGiftTaken(String giftId)
  {
    Iterator it = this.gifts.iterator();
    while (it.hasNext()) {
      HashMap map = (HashMap)it.next();
      if ((map.get("id") instanceof String) && (((String)map.get("id")).equals(giftId))) {
        map.put("isTaken", new Boolean(true));
        addStoreGift((String)map.get("giftCode"));
        break;
      }
    }
  }

  public ArrayList getStoreGifts()
  {
    return this.storeGifts;
  }

  public void removeGift(String giftId) {
    for (int i = 0; i < this.gifts.size(); i++) {
      HashMap map = (HashMap)this.gifts.get(i);
      if ((map.get("id") instanceof String) && (((String)map.get("id")).equals(giftId))) {
        this.gifts.remove(i);
        break;
      }
    }
  }

  public void removeTakenGifts() {
    if (this.gifts != null)
      for (int i = 0; i < this.gifts.size(); i++) {
        HashMap map = (HashMap)this.gifts.get(i);
        if ((map.get("isTaken") instanceof Boolean) && ((Boolean)map.get("isTaken")).booleanValue()) {
          this.gifts.remove(i);
          // Stepping back makes the next pass re-check slot i, which now holds the following gift;
          // without this, of two adjacent taken gifts only the first would be removed.
          i--;
        }
      }
  }

  /**
   * Each list is replaced only by an ArrayList value, so a missing key keeps the current list;
   * saved transactions are restored only while a network is available.
   */
  public void restoreState(HashMap saved)
  {
    Object value = saved.get("gifts");
    if ((value instanceof ArrayList)) this.gifts = ((ArrayList)value);
    value = saved.get("store_gifts");
    if ((value instanceof ArrayList)) this.storeGifts = ((ArrayList)value);
    if ((isNetworkAvailable()) && (saved.containsKey("giftTransaction")))
      if ((saved.get("giftTransaction") instanceof HashMap))
        this.transactionHandler.restoreTransactions((HashMap)saved.get("giftTransaction"));
    EventManager.getInstance().postNotification("NotificationGiftCountChanged", null, null);
  }

  public ArrayList getGiftList() {
    return this.gifts;
  }

  /**
   * Both lists end up null, so addStoreGift, markGiftTaken and similar methods need restoreState
   * to supply new lists; mergeGifts and removeTakenGifts skip a null list.
   */
  public void reset() {
    if (this.gifts != null) this.gifts.clear();
    this.gifts = null;
    if (this.storeGifts != null) this.storeGifts.clear();
    this.storeGifts = null;
    EventManager.getInstance().postNotification("NotificationGiftCountChanged", null, null);
  }

  /**
   * Each new gift is checked against the whole current list, including gifts added earlier in this
   * call. For example, current ids [a, b] and new ids [c, d, b, e] add c and d and then stop at b,
   * so e is not added.
   */
  protected void mergeGifts(ArrayList newGifts)
  {
    if (this.gifts != null)
    {
      Iterator newIt = newGifts.iterator();
      HashMap newgift;
      while (newIt.hasNext())
      {
        newgift = (HashMap)newIt.next();
        Iterator curIt = this.gifts.iterator();
        while (curIt.hasNext())
        {
          HashMap curgift = (HashMap)curIt.next();
          if (((newgift.get("id") instanceof String)) && ((curgift.get("id") instanceof String)))
          {
            // merging stops at the first gift id that is already known
            if (((String)newgift.get("id")).equals((String)curgift.get("id")))
              return;
          }
        }
        this.gifts.add(newgift);
      }
    }
  }

  /**
   * Returns the first matching entry's count, 1 when that count is not an Integer, and 0 when no
   * entry has this name.
   */
  public int getStoreGiftCount(String giftId) {
    Iterator it = this.storeGifts.iterator();
    while (it.hasNext()) {
      HashMap map = (HashMap)it.next();
      if ((map.get("name") instanceof String) && (((String)map.get("name")).equals(giftId)))
      {
        int i;
        if ((map.get("count") instanceof Integer)) i = (Integer)map.get("count"); else i = 1;
        return i;
      }
    }
    return 0;
  }

  /**
   * Checks the player's level and, for a gift with no cost, the free-gift limits; a passing gift
   * opens a confirmation whose yes runs GiftAddTask and whose no runs GiftFlushTask.
   */
  public void sendGift(String playerId, String giftName, ResultCallback callback)
  {
    int error = 0;
    Object money1Val = Integer.valueOf(0);
    Object money2Val = Integer.valueOf(0);
    HashMap buildingInfo = BuildingCatalog.getInstance().getBuildingInfo(giftName);
    int level = GameState.getInstance().getLevel();

    // For example, a level 12 gift sent at player level 10 fails with 5009.
    if (((buildingInfo.get("level") instanceof Integer)) && (((Integer)buildingInfo.get("level")).intValue() > level))
    {
      error = 5009;
    }
    else
    {
      if ((buildingInfo.get("money1") instanceof Integer)) money1Val = (Integer)buildingInfo.get("money1");
      if ((buildingInfo.get("money2") instanceof Integer)) money2Val = (Integer)buildingInfo.get("money2");

      Object fuelVal = Integer.valueOf(0);
      if (buildingInfo.containsKey("resources"))
      {
        // The resources map must hold at least one value; its first value in iteration order, if
        // it is a String, must parse as an integer and becomes fuelVal.
        HashMap newMap = (HashMap)buildingInfo.get("resources");

        if ((newMap.values().toArray()[0] instanceof String)) {
          fuelVal = Integer.valueOf(Integer.parseInt((String)newMap.values().toArray()[0]));
        }
      }
      // a gift that costs nothing is a free gift and limited in time and number
      if ((((Integer)money1Val).intValue() == 0) && (((Integer)money2Val).intValue() == 0) && (((Integer)fuelVal).intValue() == 0))
      {
        Object lastFree = this.social.getProperty(playerId, "lastFreeGiftTime");
        double lastFreeGiftTime = (lastFree instanceof Double) ? ((Double)lastFree).doubleValue() : 0.0D;
        // For example, a last free gift at 10000 blocks another free gift to this player with 5010
        // until the current time reaches 82000; after that, 5006 applies when countFreeGifts
        // exceeds 10.
        if (lastFreeGiftTime + 72000.0D > TimeManager.getCurrentTime())
        {
          error = 5010;
        }
        else
        {
          int freeGiftCount = countFreeGifts();
          if (freeGiftCount > 10) error = 5006;
        }
      }
    }

    if (error == 0)
    {
      String str = "";
      try
      {
        str = org.cocos2d.g.c.a.getPackageManager().getPackageInfo(org.cocos2d.g.c.a.getPackageName(), 0).versionName;
      } catch (Exception ex) {
      }
      // While a confirmation is pending, later calls that pass validation return without touching
      // the callback.
      if (!this.requesting)
      {
        this.requesting = true;
        SoundManager.playSound(R.raw.mouse_click);
        org.cocos2d.g.c.h();
        String str2 = org.cocos2d.g.c.b().getString(R.string.confirm_present_title);
        org.cocos2d.g.c.h();
        String str3 = org.cocos2d.g.c.b().getString(R.string.confirm_present_warning);
        org.cocos2d.g.c.h();
        String str4 = org.cocos2d.g.c.b().getString(R.string.buttonYesText);
        org.cocos2d.g.c.h();
        String str5 = org.cocos2d.g.c.b().getString(R.string.buttonNoText);
        AlertDialog2.showTwoButtonAlert(
                str2, str3, str4, new GiftAddTask(this, playerId, giftName, callback),
                str5, new GiftFlushTask(this));
      }

    }
    else
    {
      // A failure shows the mapped message, calls onError when a callback is given and clears
      // requesting.
      showGiftError(error, null);
      if (callback != null) callback.onError();
      this.requesting = false;
    }
  }

  /**
   * Any exception, including the one caused by a null active network when nothing is connected,
   * gives false.
   */
  private static boolean isNetworkAvailable()
  {
    boolean bool = false;
    try
    {
      org.cocos2d.g.c.h();
      NetworkInfo netInfo = ((ConnectivityManager)org.cocos2d.g.c.b().getSystemService("connectivity")).getActiveNetworkInfo();
      bool = netInfo.isConnectedOrConnecting();
    }
    catch (Exception ex)
    {
    }
    return bool;
  }
}
