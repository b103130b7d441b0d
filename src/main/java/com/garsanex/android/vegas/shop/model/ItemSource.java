/*
 * Anything that can supply a list of shop items.
 */
package com.garsanex.android.vegas.shop.model;

import java.util.ArrayList;

public interface ItemSource {

	ArrayList getItems();
}
