/*
 * Converts a Brightcove playlist into video row items. It stores the videos in the loader's static
 * list and appends one item per video, with its still image URI, name and id, to the caller's
 * list. It refreshes the tablet adapter only when asked; a failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.brightcove.player.media.PlaylistListener;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.evnedor.dolly_android.VideoLoader;
import com.evnedor.dolly_android.VideoTabletFragment;
import com.evnedor.dolly_android.model.VideoListItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.Map;

public final class VideoLoaderPlaylistListener implements PlaylistListener {
  final ArrayList items;
  final boolean refreshAdapter;

  public VideoLoaderPlaylistListener(ArrayList items, boolean refreshAdapter) {
    this.items = items;
    this.refreshAdapter = refreshAdapter;
  }

  @Override
  public void onPlaylist(Playlist playlist) {
    // The static list is replaced on each playlist, while items keeps growing across calls.
    VideoLoader.videoList = playlist.getVideos();

    for (int i = 0; i < VideoLoader.videoList.size(); i++) {
      Video video = VideoLoader.videoList.get(i);

      // The row's id is the video id. A missing name or image stays an empty string.
      String videoId = video.getId();
      String brightcoveImageUri = "";
      String title = "";

      for (Map.Entry<String, Object> property : video.getProperties().entrySet()) {
        if (property.getKey().equals("name")) {
          title = (String) property.getValue();
        }

        if (property.getKey().equals("stillImageUri")) {
          // A still image value that is not a URI throws ClassCastException.
          brightcoveImageUri = ((URI) property.getValue()).toString();
        }
      }
      VideoListItem item = new VideoListItem(brightcoveImageUri, title, videoId);

      items.add(item);
    }
    // With refreshAdapter false, the caller must redraw its own views; the static adapter getter
    // is only reached when the flag is true.
    if (refreshAdapter) {
      VideoTabletFragment.getAdapter().notifyDataSetChanged();
    } else {
      Log.d("VideoLoader", "else case in video loader)");
    }

  }

  @Override
  public void onError(String error) {
    Log.d("VideoLoader", "findplaylistByID error " + error);
  }

}
