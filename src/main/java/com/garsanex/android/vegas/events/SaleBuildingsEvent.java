/*
 * Runs a sale on one building. State 0 registers a SaleBuildingsTaskCallback on ActionBuildingBuy,
 * and states 1, 2 or finalization remove it. Each buy notification reaches onBuildingChanged,
 * which activates the event when the bought building's base name equals params name. onAction
 * opens InfoDialog with the title, text and building from params, using this object as the info
 * click handler and a close listener that confirms ignoring; onClick then opens the building's
 * detail dialog.
 */
package com.garsanex.android.vegas.events;

import android.view.View;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.Building;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.dialogs.InfoDialog;
import com.garsanex.android.vegas.dialogs.ResourcesInfoDialog;
import com.garsanex.android.vegas.dialogs.ShopInfoDialog;

import java.util.HashMap;

public final class SaleBuildingsEvent extends EventBase implements View.OnClickListener, EventBehaviour {
    private MessageBox buyListener;

    public SaleBuildingsEvent(int i, HashMap hashMap) {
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
            this.buyListener = new SaleBuildingsTaskCallback(this, "ActionBuildingBuy");
            EventManager.getInstance().addObserver(this.buyListener);
        } else if (i == 1 || i == 2) {
            EventManager.getInstance().removeObserver(this.buyListener);
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_salebuildings.png";
    }

    @Override
    public final void onAction() {
        InfoDialog.show((String) this.params.get("title"), (String) this.params.get("text"), (String) this.params.get("building"), this, new SaleBuildingsCloseListener(this));
    }

    public final void onBuildingChanged(Object obj) {
        Building building = (Building) obj;
        if (building != null) {
            obj = (String) this.params.get("name");
            // Compares with params name, not the building key used by the dialogs; a null payload
            // or missing name leaves the event unchanged.
            if (obj != null && building.getBaseName().equals(obj)) {
                activate();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        String str = (String) this.params.get("building");
        if (str != null) {
            HashMap buildingInfo = BuildingCatalog.getInstance().getBuildingInfo(str);
            // A building whose catalog info has a non-empty resources map gets
            // ResourcesInfoDialog; a missing or empty map gets ShopInfoDialog.
            if (buildingInfo.get("resources") == null || ((HashMap) buildingInfo.get("resources")).size() <= 0) {
                ShopInfoDialog.show(str);
            } else {
                ResourcesInfoDialog.show(str);
            }
        }
    }
}
