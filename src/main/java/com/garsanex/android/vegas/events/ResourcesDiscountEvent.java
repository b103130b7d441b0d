/*
 * Runs a timed discount on resource packs. State 0 subscribes a ResourcesPackTaskCallback to
 * NotifyResourcesPackBought, and states 1 or 2 unsubscribe it. Each purchase notification reaches
 * onDiscountUpdated, which removes the bought pack from the offer stored in params, deactivates
 * the event once no packs remain and posts ActionUpdateResourcesDiscountWindow with the updated
 * params. onAction shows PackDiscountDialog built from the same params.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.DiscountOffer;
import com.garsanex.android.vegas.dialogs.PackDiscountDialog;

import java.util.HashMap;

public final class ResourcesDiscountEvent extends EventBase implements EventBehaviour {
    private MessageBox buyListener;

    public ResourcesDiscountEvent(int i, HashMap hashMap) {
        super(i, hashMap);
    }

    @Override
    public final void onStateChanged(int i) {
        if (i == 0) {
            this.buyListener = new ResourcesPackTaskCallback(this, "NotifyResourcesPackBought");
            EventManager.getInstance().addObserver(this.buyListener);
        } else if (i == 1 || i == 2) {
            EventManager.getInstance().removeObserver(this.buyListener);
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_resources_discount.png";
    }

    @Override
    public final void onAction() {
        PackDiscountDialog.show(this.params, new ResourcesDiscountCloseListener(this));
    }

    public final void onDiscountUpdated(Object obj) {
        String str = (String) ((HashMap) obj).get("id");
        DiscountOffer offer = new DiscountOffer(this.params);
        offer.consumePack(str);
        // Deactivates once the last pack is consumed, e.g. buying the only remaining pack leaves
        // size 0.
        if (offer.packs.size() == 0) {
            deactivate();
        }
        // Writes the reduced offer back so the params posted below carry it.
        offer.writeTo(this.params);
        HashMap hashMap = new HashMap();
        hashMap.put("data", offer);
        EventManager.getInstance().postNotification("ActionUpdateResourcesDiscountWindow", null, this.params);
    }
}
