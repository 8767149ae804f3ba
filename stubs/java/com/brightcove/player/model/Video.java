// Stand-in for the Brightcove player SDK's com.brightcove.player.model.Video: an id and a property map
// ("name", "stillImageUri" as java.net.URI, "referenceId", and "url", the playable file).
package com.brightcove.player.model;

import java.util.Map;

public class Video {
    private final String id;
    private final Map<String, Object> properties;

    public Video(String id, Map<String, Object> properties) {
        this.id = id;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
