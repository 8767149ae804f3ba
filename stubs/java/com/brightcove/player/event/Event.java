// Stand-in for the Brightcove player SDK's com.brightcove.player.event.Event: a named player event.
package com.brightcove.player.event;

public class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
