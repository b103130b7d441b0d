/*
 * Switches the shop grid to the clicked category tab: it takes the tab index from the view's tag,
 * loads that section's items into owner, resets the selection, and shows the empty-state views
 * only when the new list is null or empty.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CategoryTabListener implements View.OnClickListener
{
    private final TextView emptyLabel;
    private final RelativeLayout emptyLayout;

    CategoryTabListener(ShopWindow owner, TextView emptyLabel, RelativeLayout emptyLayout) {
        this.owner = owner;
        this.emptyLabel = emptyLabel;
        this.emptyLayout = emptyLayout;
    }

    public final void onClick(View paramView)
    {
        SoundManager.playSound(R.raw.mouse_click);
        // The tag must be an Integer tab index.
        int i = ((Integer) paramView.getTag()).intValue();
        this.owner.tab = i;
        this.owner.items = this.owner.sections.getSection(this.owner.tab).getItems();
        this.owner.selection = 0;
        // Icons are cached by position alone, so the cache must be emptied before the grid redraws
        // the new tab.
        this.owner.adapter.clearCache();
        this.owner.adapter.notifyDataSetInvalidated();
        this.owner.grid.setSelection(this.owner.selection);
        if ((this.owner.items != null) && (0 != this.owner.items.size())){
            emptyLabel.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
        else{
            emptyLabel.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final ShopWindow owner;
}
