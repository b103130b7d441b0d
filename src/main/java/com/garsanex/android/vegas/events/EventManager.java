/*
 * Keeps the game's event records in one list and tracks each record's status: getReadyEvents
 * treats 0 as ready, removeEvent sets 1, and expiry or replacement sets 2. Records enter only
 * through insertEvent, from addEvent or load, so each event id appears at most once. toMap and
 * load round-trip the list under the "events" key. expireEvents compares each end time with the
 * clock in seconds; a(float) runs it with notifications, while load and clearAll run it silently.
 * Most changes post NotificationEventsChanged through the common EventManager singleton.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.a.e_2;
import org.cocos2d.a.i;

public final class EventManager implements i
{
  /**
   * Records in insertion order; a replaced record is re-added at the end.
   */
  private ArrayList events = new ArrayList();
  
  public EventManager()
  {
    // Passes this object twice to e_2.a().a together with 1.0F and false; finalize passes it once
    // more to the same e_2.a() instance.
    e_2.a().a(this, this, 1.0F, false);
  }
  
  @Override
  protected final void finalize()
      throws Throwable
  {
    e_2.a().a((Object) this);
    super.finalize();
  }
  
  public final void clearAll()
  {
    this.events.clear();
    expireEvents(false);
    // Posted even when the list was already empty, so listeners always hear of a clear.
    notifyEventsChanged();
  }
  
  public final void load(HashMap paramHashMap)
  {
    // A null map, or one without an "events" key, leaves the list unchanged and posts nothing.
    if (paramHashMap == null) {
      return;
    }
    // Existing records are not cleared first: loaded ones replace those with the same id, and all
    // others stay.
    if (paramHashMap.containsKey("events"))
    {
      ArrayList localArrayList = (ArrayList)paramHashMap.get("events");
      if (localArrayList != null)
      {
        Iterator localIterator = localArrayList.iterator();
        while (localIterator.hasNext())
        {
          // Each element must be a HashMap, or the cast throws ClassCastException.
          EventInfo localEventInfo = new EventInfo();
          HashMap localHashMap = (HashMap)localIterator.next();
          localEventInfo.loadFromMap(localHashMap);
          insertEvent(localEventInfo);
        }
      }
      // Expiry runs silently here, because the single notification below covers the whole load.
      expireEvents(false);
      notifyEventsChanged();
    }
  }
  
  /**
   * Writes every record whatever its status, so a removed or expired record still survives a save
   * and load; an empty list gives an empty array under "events".
   */
  public final HashMap toMap()
  {
    HashMap localHashMap = new HashMap();
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = this.events.iterator();
    for (;;)
    {
      if (!localIterator.hasNext())
      {
        localHashMap.put("events", localArrayList);
        return localHashMap;
      }
      localArrayList.add(((EventInfo)localIterator.next()).toMap());
    }
  }
  
  private static void notifyEventsChanged()
  {
    com.garsanex.android.common.EventManager.getInstance().postNotification("NotificationEventsChanged", null, null);
  }
  
  public final void addEvent(int paramInt1, String paramString1, long paramLong, int paramInt2, boolean paramBoolean, String paramString2, HashMap paramHashMap)
  {
    // Inserting before configuring marks any older record with this id as expired, with a
    // notification, and drops it; the new record then takes every field from the arguments.
    EventInfo localEventInfo1 = new EventInfo(paramInt1);
    insertEvent(localEventInfo1);
    EventInfo localEventInfo2 = localEventInfo1;
    int i = paramInt1;
    String str1 = paramString1;
    long l = paramLong;
    int j = paramInt2;
    boolean bool = paramBoolean;
    String str2 = paramString2;
    HashMap localHashMap = paramHashMap;
    localEventInfo2.configure(i, str1, l, j, bool, str2, localHashMap);
    notifyEventsChanged();
    // Saving comes after the notification, so the saved state includes the new record.
    GameState.getInstance().saveGame();
  }
  
  public final void removeEvent(int paramInt)
  {
    // An unknown id is ignored. A found record stays in the list with status 1, so getReadyEvents
    // skips it but toMap still writes it.
    EventInfo localEventInfo = findEvent(paramInt);
    if (localEventInfo == null) {
      return;
    }
    localEventInfo.setStatus(1);
    notifyEventsChanged();
  }
  
  public final void dismissEvent(int paramInt)
  {
    // Same as removeEvent.
    removeEvent(paramInt);
  }
  
  public final void decrementCounter(int paramInt)
  {
    EventInfo localEventInfo = findEvent(paramInt);
    // The id must belong to a stored record, because findEvent's result is used without a check.
    // Example: a counter of 1 becomes 0 and the event is removed; a counter of 0 becomes -1 and it
    // is also removed.
    int i = localEventInfo.getLifeCounter() - 1;
    localEventInfo.setLifeCounter(i);
    if (i <= 0) {
      removeEvent(paramInt);
    }
  }
  
  public final ArrayList getReadyEvents()
  {
    // A new list on each call, holding only status-0 records in list order.
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = this.events.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      if (localEventInfo.getStatus() == 0) {
        localArrayList.add(localEventInfo);
      }
    }
    return localArrayList;
  }
  
  public final EventInfo getEventById(int paramInt)
  {
    // Returns the stored instance itself, so any change to it alters the manager's record; null
    // when the id is absent.
    return findEvent(paramInt);
  }
  
  // Replaces an existing event with the same id, marking the old one expired first
  private void insertEvent(EventInfo paramEventInfo)
  {
    // Linear scan; the first match is the only one, since every insertion goes through here.
    Iterator localIterator = this.events.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      if (localEventInfo.getEventId() == paramEventInfo.getEventId())
      {
        int i = localEventInfo.getEventId();
        setEventState(i, true);
        this.events.remove(localEventInfo);
        // Stopping right after remove keeps the iterator from being used on a list it no longer
        // matches, which would throw ConcurrentModificationException.
        break;
      }
    }
    // The new record always goes to the end, whether or not it replaced one.
    this.events.add(paramEventInfo);
  }
  
  private void setEventState(int paramInt, boolean paramBoolean)
  {
    // The boolean controls only whether a notification is posted; a found record is always set to
    // status 2.
    EventInfo localEventInfo = findEvent(paramInt);
    if (localEventInfo == null) {
      return;
    }
    localEventInfo.setStatus(2);
    if (paramBoolean) {
      notifyEventsChanged();
    }
  }
  
  private EventInfo findEvent(int paramInt)
  {
    // Returns the first record with the id, or null when there is none.
    Iterator localIterator = this.events.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      if (localEventInfo.getEventId() == paramInt) {
        return localEventInfo;
      }
    }
    return null;
  }
  
  private void expireEvents(boolean paramBoolean)
  {
    // Whole seconds, so end times are compared in seconds. Example: with getTimeEnd 1000 and a
    // clock of 1000.9 s, l is 1000, which is not above the end time, so the record expires only
    // once l reaches 1001.
    long l = System.currentTimeMillis() / 1000L;
    Iterator localIterator = this.events.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      // Status-2 records are skipped so they never post again. A removed record (status 1) still
      // turns into 2 once its end time passes.
      if ((localEventInfo.getStatus() != 2) && (localEventInfo.getTimeEnd() < l)) {
        setEventState(localEventInfo.getEventId(), paramBoolean);
      }
    }
  }
  
  @Override
  public final void a(float paramFloat)
  {
    // The float argument is ignored; expiry runs with notifications.
    expireEvents(true);
  }
  
  public final String getEventIds()
  {
    // Example: ready ids 3 and 7 build "3:7:", and the trailing colon is cut to give "3:7". With
    // no ready records the result is "".
    ArrayList localArrayList = getReadyEvents();
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      String str3 = String.format("%d:", localEventInfo.getEventId());
      localStringBuilder.append(str3);
    }
    String str1 = null;
    if (localStringBuilder.length() > 0) {
      str1 = localStringBuilder.substring(0, -1 + localStringBuilder.length());
    }
    String str2 = "";
    if (str1 != null) {
      str2 = str1;
    }
    return str2;
  }
  
  public final int indexOfName(String paramString)
  {
    // Returns 0 rather than a position when any ready record's type equals the argument, and -1
    // otherwise.
    ArrayList localArrayList = getReadyEvents();
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      if (localEventInfo.getType().equals(paramString)) {
        return 0;
      }
    }
    return -1;
  }
  
  public final EventInfo findByName(String paramString)
  {
    // Matches on getType, not on any name, and returns the first ready match or null.
    Iterator localIterator = getReadyEvents().iterator();
    while (localIterator.hasNext())
    {
      EventInfo localEventInfo = (EventInfo)localIterator.next();
      if (localEventInfo.getType().equals(paramString)) {
        return localEventInfo;
      }
    }
    return null;
  }
}
