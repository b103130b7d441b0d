package com.garsanex.android.common;

import java.util.ArrayList;

// Notification centre: posts a named notification to every observer of that name, in the order they were added.
public final class EventManager {

	private static final EventManager instance = new EventManager();

	private final ArrayList<MessageBox> observers = new ArrayList<MessageBox>();

	public static EventManager getInstance() {
		return instance;
	}

	public void addObserver(MessageBox observer) {
		if (!this.observers.contains(observer))
			this.observers.add(observer);
	}

	public void removeObserver(MessageBox observer) {
		this.observers.remove(observer);
	}

	public void postNotification(String name, Object sender, Object data) {
		// A copy, so observers may add or remove themselves from inside the callback.
		for (MessageBox observer : new ArrayList<MessageBox>(this.observers)) {
			if (name.equals(observer.getName()))
				observer.onNotification(sender, data);
		}
	}
}
