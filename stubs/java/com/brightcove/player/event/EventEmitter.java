// Stand-in for the Brightcove player SDK's event emitter: hands each emitted event to the listeners of its type.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.List;

public class EventEmitter {
    private final List<String> types = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();

    public void on(String type, EventListener listener) {
        types.add(type);
        listeners.add(listener);
    }

    public void emit(String type) {
        Event event = new Event(type);
        for (int i = 0; i < listeners.size(); i++) {
            if (types.get(i).equals(type)) listeners.get(i).processEvent(event);
        }
    }
}
