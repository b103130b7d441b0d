/*
 * Keeps a map from pending gift transaction ids to attempt counts and sends all of them in one
 * giftCommit request. recordTransaction takes the id from a gift reply's data map, adds it with
 * count 0 and commits. restoreTransactions merges a saved map and commits. TransactionCallback
 * then removes confirmed ids and raises the counts of the rest.
 */
package com.garsanex.android.common.social;

import android.util.Log;

import com.garsanex.android.common.RequestManager;

import org.cocos2d.g.c;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class TransactionManager
{
  /**
   * Maps id to attempt count; TransactionCallback edits it when a commit reply arrives.
   */
  HashMap attempts = new HashMap();
  SocialManager client;

  public TransactionManager(SocialManager paramSocialManager)
  {
    this.client = paramSocialManager;
  }

  public final void recordTransaction(int paramInt, byte[] paramArrayOfByte)
  {
    String str1;
    if (paramArrayOfByte != null)
      str1 = new String(paramArrayOfByte);
    else
      str1 = "";
    HashMap localHashMap = RequestManager.getInstance().parseResponse(paramInt, str1);
    Object localObject;
    // A failed parse, missing data or missing id leaves the empty string, so nothing is recorded
    // or sent.
    if (localHashMap != null)
    {
      HashMap localHashMap2 = (HashMap)localHashMap.get("data");
      localObject = "";
      if (localHashMap2 != null)
      {
        boolean bool = localHashMap2.containsKey("id");
        localObject = "";
        if (bool)
          localObject = (String)localHashMap2.get("id");
      }
    }
    else
    {
      localObject = "";
    }
    if (!((String)localObject).equals(""))
    {
      // A repeated id has its count reset to 0.
      this.attempts.put(localObject, Integer.valueOf(0));
      commitTransactions();
    }
  }

  public final void commitTransactions()
  {
    // With nothing pending, no request is sent.
    if (this.attempts.size() == 0)
      return;
    TransactionCallback localTransactionCallback = new TransactionCallback(this, (SocialManager)Objects.requireNonNull(this.client));
    StringBuilder localStringBuilder1 = new StringBuilder();
    // The loop walks a copy of the map, so removing entries from attempts inside it does not throw
    // ConcurrentModificationException.
    Iterator localIterator = new HashMap(this.attempts).keySet().iterator();
    while (localIterator.hasNext())
    {
      String str1 = (String)localIterator.next();
      localStringBuilder1.append(str1).append(":");
      // ids are still sent this time, but dropped after 10 attempts
      if (((Integer)this.attempts.get(str1)).intValue() >= 10)
        this.attempts.remove(str1);
    }
    // Strips the trailing colon; for example, ids a and b give giftIds=a:b, in HashMap order.
    localStringBuilder1.deleteCharAt(-1 + localStringBuilder1.length());
    String str2 = String.format("giftCommit&giftIds=%s", new Object[] { localStringBuilder1 });
    if (!str2.equals(""))
      c.h().e().post(new CommitTask(this, str2, localTransactionCallback));
  }

  public final void restoreTransactions(HashMap paramHashMap)
  {
    if ((paramHashMap != null) && (paramHashMap.size() != 0))
    {
      Iterator localIterator = paramHashMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        // Restored counts overwrite any current count for the same id.
        this.attempts.put(str, (Integer)paramHashMap.get(str));
      }
      commitTransactions();
    }
    // Logs the size of the given map, 0 when it is null.
    Log.e("TransactionManager", "transactions = " + (paramHashMap != null ? paramHashMap.size() : 0));
  }
}
