/*
 * Builds a column of buttons for GameState's ready events; each button has a background, an icon
 * and a countdown label. The constructor and every c_ call rebuildEvents. The labels are kept in
 * eventLabels by event id, and a(float) rewrites their remaining time. c_ registers the
 * notification listeners and e_ removes them. A pressed button calls onEvent, which runs the
 * matching event's behaviour. disableEvents and enableEvents switch the layer and every button on
 * it.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameBuildingController;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.ShopController;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.events.EventInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.a.e_2;

/**
 * Column of event buttons, each showing the event icon and its remaining time.
 */
public final class EventsPanel extends org.cocos2d.e.b implements org.cocos2d.a.i
{
    /**
     * Replaced by a new layer on each rebuild that finds ready events; it keeps its previous
     * value, or null, when the list is empty.
     */
    private org.cocos2d.f.a_2 eventLayer;
    /**
     * Maps Integer event id to its countdown label. It is cleared at the start of every rebuild
     * and read by a(float).
     */
    private HashMap eventLabels = new HashMap();
    /**
     * Registered in c_ and removed in e_, so this listener hears notifications only between those
     * two calls.
     */
    private MessageBox eventsChangedListener = new RefreshHandler(this, "NotificationEventsChanged");
    /**
     * Created once in the constructor, but registered only in c_ and removed in e_.
     */
    private MessageBox[] actionListeners;

    public EventsPanel()
    {
        // Runs here and again on each c_, so the buttons and labels reflect the events current at
        // that moment.
        rebuildEvents();
        actionListeners = new MessageBox[6];
        // These names are the ones BuildPanel posts (ok and cancel) or observes with its own mode
        // handlers (the other four).
        actionListeners[0] = new ActiveRefreshHandler(this, "ActionPlaceOk");
        actionListeners[1] = new ActiveRefreshHandlerAlt(this, "ActionPlaceCancel");
        actionListeners[2] = new HideHandler(this, "ActionPlaceRoad");
        actionListeners[3] = new HideHandlerAlt(this, "ActionPlaceBuilding");
        actionListeners[4] = new ShowHandler(this, "ActionRelocateBuilding");
        actionListeners[5] = new ShowHandlerAlt(this, "ActionRemoveStuff");

        // Events start disabled unless the tutorial reports finished.
        if(TutorialManager.getInstance().isFinished() || TutorialManager.getInstance().isFinished())
        {
        }
        else
        {
            disableEvents();
        }
    }

    @Override
    public final void c_()
    {
        EventManager eventmanager = EventManager.getInstance();
        eventmanager.addObserver(eventsChangedListener);
        // The listener hears nothing off the scene, so changes made meanwhile are picked up here.
        rebuildEvents();
        for(MessageBox messagebox : actionListeners)
        {
            eventmanager.addObserver(messagebox);
        }
        // Paired with e_2.a().b(this) in e_.
        e_2.a().a(this, this, 1.0F, false);

        super.c_();
    }

    @Override
    public final void e_()
    {
        EventManager eventmanager = EventManager.getInstance();
        eventmanager.removeObserver(eventsChangedListener);
        for(MessageBox messagebox : actionListeners)
        {
            eventmanager.removeObserver(messagebox);
        }
        e_2.a().b(this);

        super.e_();
    }

    @Override
    protected final void finalize()
        throws Throwable
    {
        // When collected, this removes eventsChangedListener and calls e_2.a().b(this) again; the
        // six action listeners are removed only in e_.
        EventManager.getInstance().removeObserver(eventsChangedListener);
        e_2.a().b(this);
        super.finalize();
    }

    final void rebuildEvents()
    {
        org.cocos2d.m.g size = org.cocos2d.g.c.h().i();
        // Clearing first means an empty event list leaves no countdowns for a(float). The early
        // return below then leaves eventLayer as it was.
        eventLabels.clear();
        f(true);
        ArrayList arraylist = GameState.getInstance().getEvents().getReadyEvents();
        if(arraylist.isEmpty())
            return;
        eventLayer = org.cocos2d.f.a_2.b();
        eventLayer.a(0.0F, size.b);
        eventLayer.d(0.0F, 1.0F);
        a(eventLayer);
        GameState.getInstance();
        float f = GameState.getBuildingScale();
        GameState.getInstance();
        float f1 = f;
        // Running y offset for the next button. It starts at -45 * f and drops by 30 * f plus
        // F().b * f for each button made. For example, f = 1 and F().b = 40 give -45, -115, -185.
        // Skipped events do not move it.
        float f2 = -(45F * f);
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext();)
        {
            EventInfo eventinfo = (EventInfo)iterator.next();
            String s;
            if(eventinfo.getIcon() != null)
                s = eventinfo.getIcon();
            else
                s = eventinfo.getBehaviour().getImageName();
            // fall back to the default icon when the custom one is not among the assets
            if(eventinfo.getIcon() != null)
                try
                {
                    org.cocos2d.g.c.h();
                    org.cocos2d.g.c.b().getAssets().open(eventinfo.getIcon()).close();
                }
                catch(IOException ioexception)
                {
                    ioexception.printStackTrace();
                    s = eventinfo.getBehaviour().getImageName();
                }
            // An event without an image name, or not displayable, gets no button and no label, so
            // it is also absent from eventLabels.
            if(s == null || !eventinfo.isDisplayable())
                continue;
            org.cocos2d.g.o sprite = new org.cocos2d.g.o("events/event_back.png", (byte)0);
            org.cocos2d.f.g mbutton = org.cocos2d.f.g.a(sprite, sprite, null, this, "onEvent");
            mbutton.f(eventinfo.getEventId());
            mbutton.d(0.0F, 1.0F);
            mbutton.a(2.0F, f2);
            eventLayer.a(mbutton);
            org.cocos2d.g.o iconSprite;
            try
            {
                // If building the sprite from the chosen image throws, the behaviour's default
                // image is used instead.
                iconSprite = new org.cocos2d.g.o(s, (byte)0);
            }
            catch(Exception exception)
            {
                iconSprite = new org.cocos2d.g.o(eventinfo.getBehaviour().getImageName(), (byte)0);
            }
            iconSprite.f(eventinfo.getEventId());
            iconSprite.d(0.0F, 0.0F);
            mbutton.a(iconSprite);
            // getTimeEnd is compared in whole seconds. For example, an end of 1000 with the clock
            // at 940 s formats 60.
            String s1 = GameUtils.formatDuration((int)(eventinfo.getTimeEnd() - System.currentTimeMillis() / 1000L));
            // An empty duration string is replaced by one space before the label is created.
            if(s1.length() <= 0)
                s1 = " ";
            org.cocos2d.g.d label = org.cocos2d.g.d.a(s1, "fonts/ARLRDBD.TTF", 11F);
            label.a(iconSprite.F().a / 2.0F, 13F);
            label.a(org.cocos2d.m.j.a(0, 0, 0));
            mbutton.a(label);
            // Keyed by event id so a(float) can look the event up again through getEventById.
            eventLabels.put(new Integer(eventinfo.getEventId()), label);
            float f4 = 30F * f1 + mbutton.F().b * f1;
            float f3 = f2 - f4;
            GameState.getInstance();
            mbutton.e(1.2F * GameState.getBuildingScale());
            f2 = f3;
        }

        // Every rebuild ends with the events disabled, whatever the tutorial state.
        disableEvents();
        // In controller mode 0, with the tutorial finished or completed, the shop is refreshed
        // after the rebuild.
        if(GameBuildingController.getInstance().getMode() == 0 && (TutorialManager.getInstance().isFinished() || TutorialManager.getInstance().isCompleted()))
            ShopController.getInstance().refresh();
    }

    public final void onEvent(Object obj)
    {
        // The sender's P() value serves as the event id; rebuildEvents called f(eventId) on each
        // button.
        int i = ((org.cocos2d.g.i)obj).P();
        EventInfo eventinfo = GameState.getInstance().getEvents().getEventById(i);
        // Ids whose event no longer exists are ignored.
        if(eventinfo != null)
            eventinfo.getBehaviour().onAction();
    }

    /**
     * Refreshes the remaining time shown under each event.
     */
    @Override
    public final void a(float f)
    {
        // Only ids recorded by the last rebuild are visited, so events that became ready since
        // then get no countdown until the next rebuild.
        for(Iterator iterator = eventLabels.keySet().iterator(); iterator.hasNext();)
        {
            Integer integer = (Integer)iterator.next();
            org.cocos2d.g.d label = (org.cocos2d.g.d)eventLabels.get(integer);
            EventInfo eventinfo = GameState.getInstance().getEvents().getEventById(integer.intValue());
            if(eventinfo == null || label == null)
                continue;
            String s = GameUtils.formatDuration((int)(eventinfo.getTimeEnd() - System.currentTimeMillis() / 1000L));
            // A null or empty string keeps the previous text, whereas rebuildEvents substitutes a
            // space.
            if(s != null && s.length() > 0)
                label.a((CharSequence)s);
        }

    }

    public final void disableEvents()
    {
        // Does nothing while no rebuild has created a layer.
        if(eventLayer != null)
        {
            eventLayer.d(false);
            eventLayer.b(false);
            // Each child is cast to org.cocos2d.f.c, so a child of any other type would throw
            // ClassCastException.
            if(eventLayer.R() != null && eventLayer.R().size() != 0)
            {
                Iterator iterator = eventLayer.R().iterator();
                while(iterator.hasNext()) 
                {
                    org.cocos2d.g.i layer = (org.cocos2d.g.i)iterator.next();
                    ((org.cocos2d.f.c)layer).a(false);
                }
            }
        }
    }

    public final void enableEvents()
    {
        // Mirrors disableEvents, passing true to the same calls.
        if(eventLayer != null)
        {
            eventLayer.d(true);
            eventLayer.b(true);
            if(eventLayer.R() != null && eventLayer.R().size() != 0)
            {
                Iterator iterator = eventLayer.R().iterator();
                while(iterator.hasNext()) 
                {
                    org.cocos2d.g.i layer = (org.cocos2d.g.i)iterator.next();
                    ((org.cocos2d.f.c)layer).a(true);
                }
            }
        }
    }
}
