package com.evnedor.dolly_android.enums;

/**
 * The states PodcastService reports for its player.
 */
public enum PodcastPlayerState {
    STOPPED,
    BUFFERING,
    PLAYING,
    PAUSED
}
