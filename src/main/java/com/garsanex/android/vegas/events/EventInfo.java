/*
 * Record for one scheduled event: type, status, end time, life counter, display flag, icon and
 * options, plus the behaviour object built from the type. It round-trips through a HashMap with
 * loadFromMap and toMap, and configure fills it directly. Setting the status forwards the new
 * value to the behaviour's onStateChanged, so status changes start and stop an event's effects.
 * Both loadFromMap and configure build the behaviour before setting the status, so that first
 * status reaches the new behaviour.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class EventInfo {
    private String type;
    private int status;
    private long timeEnd;
    private int lifeCounter;

    private boolean displayable;
    private String icon;
    private EventBehaviour behaviour;
    private HashMap options;
    private int eventId;

    /**
     * -1 marks an unset id; createBehaviour refuses negative ids, so such a record gets no
     * behaviour.
     */
    public EventInfo() {
        this.eventId = -1;
    }

    public EventInfo(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Absent numeric and boolean keys keep their current values, while type, options and icon are
     * overwritten even with null. The behaviour is rebuilt before status is applied, so the new
     * behaviour receives the loaded status. With no status key, no notification is sent.
     */
    public final void loadFromMap(HashMap hashMap) {
        // eventId may be a numeric string or an Integer. With neither, the id becomes 0 rather
        // than keeping the existing value.
        Integer eventId = 0;
        if (hashMap.get("eventId") instanceof String) {
            eventId = Integer.parseInt((String) hashMap.get("eventId"));
        } else if (hashMap.get("eventId") instanceof Integer) {
            eventId = (Integer) hashMap.get("eventId");
        }
        if (eventId != null) {
            this.eventId = eventId.intValue();
        }

        Integer lifeCounter = (Integer) hashMap.get("lifeCounter");
        if (lifeCounter != null) {
            this.lifeCounter = lifeCounter.intValue();
        }

        this.type = (String) hashMap.get("type");
        // timeEnd accepts a Long or an Integer, widening the latter; any other type leaves the old
        // end time.
        Object timeEndValue = hashMap.get("timeEnd");
        if (timeEndValue != null) {
            Long timeEnd = null;
            if (timeEndValue instanceof Long) {
                timeEnd = (Long) hashMap.get("timeEnd");
            } else if (timeEndValue instanceof Integer) {
                timeEnd = new Long(((Integer) hashMap.get("timeEnd")).intValue());
            }
            if (timeEnd != null) {
                this.timeEnd = timeEnd.longValue();
            }
        }
        Boolean displayable = (Boolean) hashMap.get("displayable");
        if (displayable != null) {
            this.displayable = displayable.booleanValue();
        }

        this.options = (HashMap) hashMap.get("options");
        this.icon = (String) hashMap.get("icon");
        // A new behaviour object is made on every load and replaces the previous one without
        // notifying it.
        this.behaviour = createBehaviour(this.type, this.eventId, this.options);
        Integer status = (Integer) hashMap.get("status");
        if (status != null) {
            this.setStatus(status.intValue());
        }
    }

    /**
     * Produces the map that loadFromMap reads back. timeEnd is stored as a Long, options and icon
     * are left out when null, and the behaviour is not stored because it is rebuilt from type,
     * eventId and options.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventId", new Integer(this.eventId));
        hashMap.put("type", this.type);
        hashMap.put("timeEnd", new Long(this.timeEnd));
        hashMap.put("lifeCounter", new Integer(this.lifeCounter));
        hashMap.put("status", new Integer(this.status));
        hashMap.put("displayable", new Boolean(this.displayable));
        if (this.options != null) {
            hashMap.put("options", this.options);
        }
        if (this.icon != null) {
            hashMap.put("icon", this.icon);
        }
        return hashMap;
    }

    /**
     * Sets every field at once and starts the event: the behaviour is rebuilt, then setStatus(0)
     * delivers the start state to it.
     */
    public final void configure(int eventId, String type, long timeEnd, int lifeCounter, boolean displayable, String icon, HashMap options) {
        this.eventId = eventId;
        this.type = type;
        this.timeEnd = timeEnd;
        this.lifeCounter = lifeCounter;
        this.displayable = displayable;
        this.icon = icon;
        this.options = options;
        this.behaviour = createBehaviour(type, eventId, options);
        this.setStatus(0);
    }

    public final void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    /**
     * Maps the type string to its behaviour class. A null type, a negative id or an unrecognized
     * type gives null, and status changes then reach no behaviour.
     */
    private static EventBehaviour createBehaviour(String type, int eventId, HashMap options) {
        EventBehaviour behaviour = null;
        if (type != null && eventId >= 0) {
            if (type.equals("luckyStar")) {
                behaviour = new LuckEvent(eventId, options);
            } else if (type.equals("purchaseBuilding")) {
                behaviour = new SaleBuildingsEvent(eventId, options);
            } else if (type.equals("purchaseSet")) {
                behaviour = new SaleSetEvent(eventId, options);
            } else if (type.equals("purchaseSet")) {
                behaviour = new SaleSetEvent(eventId, options);
            } else if (type.equals("moneyBonusPack")) {
                behaviour = new SaleMoneyEvent(eventId, options);
            } else if (type.equals("halloween")) {
                behaviour = new HalloweenEvent(eventId, options);
            } else if (type.equals("thanksgiving_day")) {
                behaviour = new ThanksgivingDayEvent(eventId, options);
            } else if (type.equals("showEventInfo")) {
                behaviour = new WindowTypeEvent(eventId, options);
            } else if (type.equals("regionDiscount")) {
                behaviour = new RegionDiscountEvent(eventId, options);
            } else if (type.equals("discount")) {
                behaviour = new DiscountBuildingsEvent(eventId, options);
            } else if (type.equals("xmas")) {
                behaviour = new XmasEvent(eventId, options);
            } else if (type.equals("resourcesDiscount")) {
                behaviour = new ResourcesDiscountEvent(eventId, options);
            } else if (type.equals("valentine_day")) {
                behaviour = new ValentinesDayEvent(eventId, options);
            } else if (type.equals("patricks_day")) {
                behaviour = new PatricksDayEvent(eventId, options);
            }
        }
        return behaviour;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The field is assigned before notifying, so the behaviour sees the new status. Setting the
     * same status twice forwards it twice.
     */
    public final void setStatus(int i) {
        this.status = i;
        if (this.behaviour != null) {
            this.behaviour.onStateChanged(this.status);
        }
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final int getLifeCounter() {
        return this.lifeCounter;
    }

    public final void setLifeCounter(int i) {
        this.lifeCounter = i;
    }

    public final long getTimeEnd() {
        return timeEnd;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final boolean isDisplayable() {
        return this.displayable;
    }

    public final EventBehaviour getBehaviour() {
        return this.behaviour;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }
}
