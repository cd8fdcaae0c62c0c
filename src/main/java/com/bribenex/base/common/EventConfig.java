/*
 * Immutable EventBus message that pairs an int type code with an optional payload; the
 * one-argument constructor leaves the payload null.
 */
package com.bribenex.base.common;

/**
 * EventBus event: a type code and its payload.
 */
public class EventConfig {
    private final int eventType;
    private final Object eventObject;

    public EventConfig(int eventType) {
        this(eventType, null);
    }

    public EventConfig(int eventType, Object eventObject) {
        this.eventType = eventType;
        this.eventObject = eventObject;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getEventObject() {
        return eventObject;
    }
}
