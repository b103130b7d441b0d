/*
 * Handles the "unlockGifts" action by reading a list of item packs from the payload and
 * registering each id as an expiring content pack. Each pack uses its own duration, or the
 * payload-level one when it has none.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class UnlockGiftsAction implements Action
{
  @Override
  public final String getActionName()
  {
    return "unlockGifts";
  }
  
  @Override
  public final boolean execute(HashMap paramHashMap)
  {
    ArrayList localArrayList = (ArrayList)paramHashMap.get("itemPacks");
    Integer localInteger = (Integer)paramHashMap.get("duration");
    // A missing or empty pack list is a no-op that still reports success.
    if (localArrayList == null) {
      return true;
    }
    if (localArrayList.size() <= 0) {
      return true;
    }
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext())
    {
      HashMap localHashMap = (HashMap)localIterator.next();
      String str1 = (String)localHashMap.get("id");
      Integer localInteger1 = (Integer)localHashMap.get("duration");
      if (localInteger1 == null) {
        // Both durations can be absent, and then null is passed on. Example: top-level 3600 with
        // packs {id a} and {id b, duration 60} gives a for 3600 and b for 60.
        localInteger1 = localInteger;
      }
      // Formatting with %s turns a missing id into the string "null".
      String str2 = String.format("%s", str1);
      GameState.getInstance().getContentPacks().putPackExpiring(str2, localInteger1);
    }
    // Always true, whatever the payload held.
    return true;
  }
}
