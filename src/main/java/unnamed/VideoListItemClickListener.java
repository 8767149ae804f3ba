/*
 * Starts the video player for a tapped row, passing the row's video id and the fragment's
 * Brightcove token and page name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnedor.dolly_android.VideoListFragment;
import com.evnedor.dolly_android.VideoPlayerActivity;
import com.evnedor.dolly_android.model.VideoListItem;

public class VideoListItemClickListener implements AdapterView.OnItemClickListener {
  final VideoListFragment fragment;

  public VideoListItemClickListener(VideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // The position indexes the fragment's item list, which must match the order of the adapter's
    // rows, or the wrong video opens.
    String videoIdString = ((VideoListItem) VideoListFragment.getItems(fragment).get(position)).id;

    Intent intent = VideoPlayerActivity.newInstance(fragment.getActivity(), videoIdString, VideoListFragment.getBrightcoveToken(fragment),
        VideoListFragment.getPageName(fragment));

    fragment.startActivity(intent);
  }
}
