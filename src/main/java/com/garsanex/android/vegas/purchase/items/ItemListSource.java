/*
 * Supplies a raw, untyped ArrayList of items to its callers.
 */
package com.garsanex.android.vegas.purchase.items;

import java.util.ArrayList;

public interface ItemListSource {
    ArrayList getItems();
}
