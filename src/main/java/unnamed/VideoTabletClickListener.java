package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnedor.dolly_android.VideoPlayerActivity;
import com.evnedor.dolly_android.VideoTabletCellFragment;

/**
 * Opens the player for the video in a tablet cell.
 */
public class VideoTabletClickListener implements View.OnClickListener {

  final VideoTabletCellFragment fragment;
  final String pageName;

  public VideoTabletClickListener(VideoTabletCellFragment fragment, String pageName) {
    this.fragment = fragment;
    this.pageName = pageName;
  }

  @Override
  public void onClick(View v) {
    // The stored page name goes in the last newInstance slot, after the video id and token.
    Intent intent = VideoPlayerActivity.newInstance(fragment.getActivity(), VideoTabletCellFragment.getVideoListItem(fragment).id,
        VideoTabletCellFragment.getBrightcoveToken(fragment), pageName);
    fragment.startActivity(intent);
  }
}
