/*
 * Scroll handler for the shop grid that clears the selected item on every scroll callback.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.AbsListView;

final class ShopWindowScrollListener implements AbsListView.OnScrollListener {
    final ShopWindow owner;

    ShopWindowScrollListener(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // -1 is the same no-selection value the open task sets.
        owner.selectedItem = -1;
    }
}
