/*
 * Handles the reply to a giftCommit request sent by TransactionManager. It parses the raw reply
 * itself and reads data as the list of confirmed transaction ids. Those ids are removed from the
 * manager's attempts map, and each id still left gets one more attempt. A later commitTransactions
 * call resends the remaining ids and drops any whose count has reached 10.
 */
package com.garsanex.android.common.social;

import android.util.Log;

import com.garsanex.android.common.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class TransactionCallback extends SocialRequest
{
  final TransactionManager manager;

  TransactionCallback(TransactionManager paramTransactionManager, SocialManager paramSocialManager)
  {
    super(paramSocialManager, true);
    this.manager = paramTransactionManager;
  }

  @Override
  public final void onSuccess(int paramInt, byte[] paramArrayOfByte)
  {
    super.onSuccess(paramInt, paramArrayOfByte);
    String str;
    // A null body is parsed as an empty string.
    if (paramArrayOfByte != null)
      str = new String(paramArrayOfByte);
    else
      str = "";
    HashMap localHashMap = RequestManager.getInstance().parseResponse(paramInt, str);
    // The empty default means a reply with no data confirms no ids and leaves every entry to be
    // counted up.
    ArrayList localArrayList = new ArrayList();
    if ((localHashMap != null) && (localHashMap.containsKey("data")))
      localArrayList = (ArrayList)localHashMap.get("data");
    // drop the ids the server confirmed
    if ((this.manager.attempts != null) && (localArrayList.size() > 0))
    {
      Iterator localIterator2 = localArrayList.iterator();
      while (localIterator2.hasNext())
      {
        String str2 = (String)localIterator2.next();
        if (this.manager.attempts.containsKey(str2))
          this.manager.attempts.remove(str2);
      }
    }
    // For example, attempts {a:0, b:2} with data [a] leaves {b:3}.
    if ((this.manager.attempts != null) && (this.manager.attempts.size() != 0))
    {
      Iterator localIterator1 = this.manager.attempts.keySet().iterator();
      while (localIterator1.hasNext())
      {
        String str1 = (String)localIterator1.next();
        // put on a key that already exists is not a structural change to the HashMap, so updating
        // while iterating keySet does not throw ConcurrentModificationException.
        this.manager.attempts.put(str1, Integer.valueOf(1 + ((Integer)this.manager.attempts.get(str1)).intValue()));
        Log.e("TransactionManager", "id = " + str1 + ": attempt = " + this.manager.attempts.get(str1));
      }
    }
  }
}
