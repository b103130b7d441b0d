/*
 * Result callback for a gift send. onError does nothing, so a failed send charges nothing.
 * onSuccess pays for the gift with gold, gems or resources, or handles it as a free gift. It then
 * shows a success alert and posts NotificationFriendsChanged.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.common.social.ResultCallback;

import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

final class GiftSendCallback
    implements ResultCallback
{

    GiftSendCallback(GiftsDialog giftsdialog, int i, int j, HashMap hashmap, HashMap hashmap1, String s)
    {
        owner = giftsdialog;
        goldPrice = i;
        gemPrice = j;
        resourceCosts = hashmap;
        packResources = hashmap1;
        giftId = s;
    }

    @Override
    public final void onError()
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // Gold takes priority, and the gem price is charged only when the gold price is 0 or
        // unaffordable. If neither can be paid, nothing is deducted and count_gift_sent is not
        // incremented, but the alert still shows.
        if(goldPrice > 0 && GameState.getInstance().getBucks() >= goldPrice)
        {
            GameState.getInstance().addBucks(-goldPrice);
            AchievementManager.getInstance().addToCounter(1, "count_gift_sent");
        } else
        if(gemPrice > 0 && GameState.getInstance().getPiastres() >= gemPrice)
        {
            GameState.getInstance().addPiastres(-gemPrice);
            AchievementManager.getInstance().addToCounter(1, "count_gift_sent");
        }
        boolean flag = false;
        // Each resource amount is parsed from a String and subtracted, e.g. {"pinecone":"3"} adds
        // -3. flag marks the gift as resource-paid.
        if(resourceCosts.containsKey("resources") && packResources.size() > 0)
        {
            HashMap hashmap = (HashMap)resourceCosts.get("resources");
            String s1;
            for(Iterator iterator = hashmap.keySet().iterator(); iterator.hasNext(); GameState.getInstance().getResourceStore().add(s1, -Integer.parseInt((String)hashmap.get(s1))))
                s1 = (String)iterator.next();

            flag = true;
        }
        // Only a gift with no gold, gem or resource cost counts as free. It grants exp, increments
        // count_freegift_sent and stamps the friend's lastFreeGiftTime with the current time.
        if(goldPrice == 0 && gemPrice == 0 && !flag)
        {
            GameState.getInstance().addExp(owner.getExp(giftId));
            AchievementManager.getInstance().addToCounter(1, "count_freegift_sent");
            GameState.getInstance().getSocial().setProperty(owner.friendId, "lastFreeGiftTime", Double.valueOf(TimeManager.getCurrentTime()));
        }
        AlertDialog2.showAlert(c.a.getResources().getString(R.string.gratsTitleText), c.a.getResources().getString(R.string.soc_giftSentText), c.a.getResources().getString(R.string.buttonOkText), null);
        c.a.getResources().getString(R.string.soc_freeGiftsCount);
        // Lets listeners for friend changes refresh after a send.
        com.garsanex.android.common.EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);
    }

    private final String giftId;
    final GiftsDialog owner;
    private final int goldPrice;
    private final int gemPrice;
    private final HashMap resourceCosts;
    private final HashMap packResources;
}
