/*
 * Gson root of a feed: its channel holds the podcast container.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class Rss implements Serializable {
    public PodcastContainer channel;
}
