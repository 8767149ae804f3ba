package com.evnedor.dolly_android.events;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.model.PodcastItem;

/**
 * Posted on the EventBus by PodcastService. Position and duration are in seconds; -1 means unknown.
 */
public class PodcastPlayerEvent {
    public final PodcastItem podcastItem;
    public final int playerPosition;
    public final int duration;
    public final PodcastPlayerState state;

    public PodcastPlayerEvent(PodcastItem podcastItem, int playerPosition, int duration, PodcastPlayerState state) {
        this.podcastItem = podcastItem;
        this.playerPosition = playerPosition;
        this.duration = duration;
        this.state = state;
    }
}
