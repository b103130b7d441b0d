/*
 * Base for shop entries: subclasses supply activation, title and description, while availability,
 * name key and icon come from the public fields.
 */
package com.garsanex.android.vegas.shop.model;

public abstract class ShopEntry {

	public boolean available;
	public String name;
	public String title;
	public String iconName;

	public abstract void activate();
	public abstract String getTitle();
	public abstract String getDescription();

	public boolean isAvailable() {
		return this.available;
	}

	public String getNameKey() {
		return this.name;
	}

	public String getIconName() {
		return this.iconName;
	}

	public boolean isResource() {
		// Returns false unless a subclass overrides it.
		return false;
	}

}
