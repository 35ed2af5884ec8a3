/*
 * A singleton wrapper that posts to the default EventBus, which delivers each event to every
 * subscriber registered there for its type.
 */
package com.evsanor.cardbox.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The cards' event bus: posts events (a tapped shortcut as a FunctionEvent) to the subscribers.
 */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
