/*
 * Keeps BoardItem instances in insertion order, with initial room for 100; destroyAll calls
 * destroy on each item before emptying the list.
 */
package com.garsanex.android.vegas.map;

import java.util.ArrayList;

public final class ItemList
{
    private ArrayList items;

    /**
     * Returns the list itself, so changes made by callers affect this ItemList.
     */
    public final ArrayList getItems() {
        return this.items;
    }

    public ItemList() {
        this.items = new ArrayList(100);
    }

    public final void add(final BoardItem item) {
        this.items.add(item);
    }

    public final void remove(final BoardItem boardItem) {
        this.items.remove(boardItem);
    }

    public final void destroyAll() {
        for (final BoardItem item : (ArrayList<BoardItem>)this.items) {
            item.destroy();
        }
        this.items.clear();
    }
}
