/*
 * Fills the video list fragment from a Brightcove playlist. The videos are stored on the fragment,
 * each one becomes a row item with its still image URI, name and id, and the adapter is told to
 * redraw. A failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.brightcove.player.media.PlaylistListener;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.evnedor.dolly_android.VideoListFragment;
import com.evnedor.dolly_android.model.VideoListItem;

import java.net.URI;
import java.util.Map;

public class VideoListPlaylistListener implements PlaylistListener {
  final VideoListFragment fragment;

  public VideoListPlaylistListener(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPlaylist(Playlist playlist) {
    VideoListFragment.setVideos(fragment, playlist.getVideos());

    for (int i = 0; i < VideoListFragment.getVideos(fragment).size(); i++) {
      Video video = (Video) VideoListFragment.getVideos(fragment).get(i);

      // The row's id is the video id, which clicks read back.
      String videoId = video.getId();
      // A missing name or still image leaves an empty string.
      String brightcoveImageUri = "";
      String title = "";

      for (Map.Entry<String, Object> property : video.getProperties().entrySet()) {
        if (property.getKey().equals("name")) {
          title = (String) property.getValue();
        }

        if (property.getKey().equals("stillImageUri")) {
          // The still image property must be a URI; any other type throws ClassCastException.
          brightcoveImageUri = ((URI) property.getValue()).toString();
        }
      }
      VideoListItem item = new VideoListItem(brightcoveImageUri, title, videoId);

      // Items are appended, so a second playlist adds to the rows already there.
      VideoListFragment.getItems(fragment).add(item);
    }
    VideoListFragment.getAdapter(fragment).notifyDataSetChanged();

  }

  @Override
  public void onError(String error) {
    Log.d("PrestoVideoFragment", "findplaylistByID error " + error);
  }

}
