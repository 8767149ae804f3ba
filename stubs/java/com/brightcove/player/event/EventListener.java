// Stand-in for the Brightcove player SDK's com.brightcove.player.event.EventListener.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
