/*
 * Timer task that, on each tick, has its EventManager send whatever is in the shared static
 * EventManager.events array.
 */
package com.garsanex.offerwall;

import java.util.TimerTask;

final class EventFlushTask extends TimerTask {
    final EventManager manager;

    private EventFlushTask(EventManager eventManager) {
        this.manager = eventManager;
    }

    EventFlushTask(EventManager eventManager, byte b) {
        this(eventManager);
    }

    @Override
    public final void run() {
        this.manager.sendEvents(EventManager.events);
    }
}
