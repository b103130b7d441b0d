/*
 * Click handler for each shop cell in the sale window. The cell's tag holds its building key, set
 * in createShopCell. A click opens the shop info dialog for that key, plays the click sound and
 * closes the sale window; a cell without a tag is ignored.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class SuperSaleShopCellClickListener implements View.OnClickListener {
    final SuperSaleWindow window;

    SuperSaleShopCellClickListener(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void onClick(View view) {
        String buildingKey = (String) view.getTag();
        if (buildingKey != null) {
            ShopInfoDialog.show(buildingKey);
            SoundManager.playSound(R.raw.mouse_click);
            window.dialog.dismiss();
        }
    }
}
