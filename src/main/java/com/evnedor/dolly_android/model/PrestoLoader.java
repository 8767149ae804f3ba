/*
 * Holds config for loading Presto items: an ad placement override, a flag for story and wlna urls,
 * and a urlAppend string. It is filled by deserialization and only read here.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class PrestoLoader implements Serializable {
    private String adPlacementOverride;
    private boolean replaceStoryURLWithWlnaURL;
    private String urlAppend;

    public String getAdPlacementOverride() {
        return adPlacementOverride;
    }

    public String getUrlAppend() {
        return urlAppend;
    }

    /**
     * Both this getter and isReplaceStoryURLWithWlnaURL return the same flag.
     */
    public boolean getReplaceStoryUrlWithWlnaUrl() {
        return replaceStoryURLWithWlnaURL;
    }

    public boolean isReplaceStoryURLWithWlnaURL() {
        return replaceStoryURLWithWlnaURL;
    }

    /**
     * Prints all three fields, with null printed as "null".
     */
    @Override
    public String toString() {
        return "PrestoLoader{" +
                "adPlacementOverride='" + adPlacementOverride + '\'' +
                ", replaceStoryURLWithWlnaURL=" + replaceStoryURLWithWlnaURL +
                ", urlAppend=" + urlAppend +
                '}';
    }
}
