package com.garsanex.android.common;

// Observer of one notification name; EventManager calls onNotification for each post of that name.
public abstract class MessageBox {

	private final String name;

	public MessageBox(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public abstract void onNotification(Object sender, Object data);
}
