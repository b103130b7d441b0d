/*
 * Switches the warehouse dialog to the tab whose index is the clicked view's tag. It records the
 * index on the owner and reloads the owner's items from its item source. It then resets scrolling,
 * clears and invalidates the adapter so the grid redraws, and shows or hides the empty text and
 * layout.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WarehouseTabClickListener implements View.OnClickListener {
    final WarehouseDialog owner;
    private final TextView emptyText;
    private final RelativeLayout emptyLayout;

    WarehouseTabClickListener(final WarehouseDialog owner, TextView textView, RelativeLayout relativeLayout) {
        super();
        this.owner = owner;
        this.emptyText = textView;
        this.emptyLayout = relativeLayout;
    }

    public final void onClick(View view) {
        // Each tab view must carry an Integer tag: another type throws ClassCastException, and a
        // missing tag throws NullPointerException.
        int iCurrentTab = ((Integer) view.getTag()).intValue();
        this.owner.tabIndex = iCurrentTab;
        this.owner.items = this.owner.itemSource.getItem(this.owner.tabIndex).getItems();
        WarehouseDialog.resetScroll(this.owner);
        this.owner.adapter.clearCache();
        this.owner.adapter.notifyDataSetInvalidated();
        this.owner.gridView.setSelection(this.owner.scrollPosition);
        if (this.owner.tabIndex == 1 && this.owner.items == null || this.owner.items.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        }
    }
}
