// Stand-in for Urban Airship's push manager: keeps the device's tags.
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
    private Set<String> tags = new HashSet<String>();

    public Set<String> getTags() {
        return new HashSet<String>(tags);
    }

    public void setTags(Set<String> tags) {
        this.tags = new HashSet<String>(tags);
    }
}
