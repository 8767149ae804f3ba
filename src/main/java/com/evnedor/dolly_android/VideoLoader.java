/*
 * Starts a playlist lookup for a given token and playlist id; VideoLoaderPlaylistListener handles
 * the result together with the caller's list and refresh flag. videoList is a static list shared
 * by the whole process.
 */
package com.evnedor.dolly_android;

import com.brightcove.player.media.Catalog;
import com.brightcove.player.model.Video;
import com.evnedor.dolly_android.model.VideoListItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoLoaderPlaylistListener;

public class VideoLoader {

    public static final String TAG = "VideoLoader";
    
    public static List<Video> videoList = new ArrayList<>();

    /**
     * Returns at once. The playlist listener receives currentList and refreshAdapter when the playlist
     * arrives.
     */
    public static void itemListRequest(ArrayList<VideoListItem> currentList, String playerToken, String playlistId, boolean refreshAdapter) {
        Catalog catalog = new Catalog(playerToken);
        catalog.findPlaylistByID(playlistId, new VideoLoaderPlaylistListener(currentList, refreshAdapter));
    }
}
