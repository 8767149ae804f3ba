// Stand-in for the Brightcove player SDK's com.brightcove.player.event.EventType: the event names the app listens to.
package com.brightcove.player.event;

public class EventType {
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
}
