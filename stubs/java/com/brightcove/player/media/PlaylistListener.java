// Stand-in for the Brightcove player SDK's com.brightcove.player.media.PlaylistListener.
package com.brightcove.player.media;

import com.brightcove.player.model.Playlist;

public interface PlaylistListener {
    void onPlaylist(Playlist playlist);

    void onError(String error);
}
