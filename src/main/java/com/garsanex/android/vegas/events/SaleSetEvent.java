/*
 * Runs a sale that temporarily rewrites building catalog entries. On state 0 it registers a
 * purchase observer and merges each sale map from params buildings into the catalog info of the
 * building with that name. On states 1 or 2 it reloads the catalog to drop the merged values and
 * unregisters the observer. onAction opens SuperSaleWindow with the sale list and the remaining
 * whole seconds, and a click in it confirms ignoring the event.
 */
package com.garsanex.android.vegas.events;

import android.view.View;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.dialogs.SuperSaleWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class SaleSetEvent extends EventBase implements View.OnClickListener, EventBehaviour {
    private MessageBox buyListener;

    public SaleSetEvent(int i, HashMap hashMap) {
        super(i, hashMap);
    }

    @Override
    protected final void finalize() throws Throwable {
        EventManager.getInstance().removeObserver(this.buyListener);
        super.finalize();
    }

    @Override
    public final void onStateChanged(int i) {
        if (i == 0) {
            this.buyListener = new SaleMoneyTaskCallback(this, "ActionBuildingBuy");
            EventManager.getInstance().addObserver(this.buyListener);
            ArrayList buildings;
            // A buildings value that is not an ArrayList stops the merge here, after the observer
            // has already been added.
            try {
                buildings = (ArrayList) this.params.get("buildings");
            } catch (Exception e) {
                return;
            }
            // Override catalog entries with the sale values of matching type
            for (HashMap hashMap : (ArrayList<HashMap>) buildings) {
                String str = (String) hashMap.get("name");
                HashMap buildingInfo = BuildingCatalog.getInstance().getBuildingInfo(str);
                // Sale entries whose name is not in the catalog are skipped.
                if (buildingInfo != null) {
                    for (String str2 : (Set<String>) hashMap.keySet()) {
                        Object obj = hashMap.get(str2);
                        if (buildingInfo.containsKey(str2)) {
                            Object obj2 = buildingInfo.get(str2);
                            // Replaces only with a value of the same class, e.g. an Integer price
                            // 500 over an Integer 1000, while a String 500 leaves 1000; keys the
                            // catalog lacks are added as they are.
                            if (obj.getClass().equals(obj2.getClass())) {
                                buildingInfo.put(str2, obj);
                            }
                        } else {
                            buildingInfo.put(str2, obj);
                        }
                    }
                }
            }
        } else if (i == 1 || i == 2) {
            BuildingCatalog.getInstance().reload();
            EventManager.getInstance().removeObserver(this.buyListener);
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_salemoney.png";
    }

    @Override
    public final void onAction() {
        String title = (String) this.params.get("title");
        String text = (String) this.params.get("text");
        ArrayList buildings;
        try {
            buildings = (ArrayList) this.params.get("buildings");
        } catch (Exception e) {
            return;
        }
        // Remaining time is the end in seconds minus now in seconds, cast to int.
        SuperSaleWindow.show(title, text, this, buildings, (int) (this.manager.getEventById(this.eventId).getTimeEnd() - (System.currentTimeMillis() / 1000)));
    }

    public static void refresh() {
    }

    @Override
    public final void onClick(View view) {
        confirmIgnore();
    }
}
