/*
 * Makes the video list's ad container visible once a banner ad has loaded, so the container is
 * shown only after an ad is available.
 */
package unnamed;

import android.view.View;

import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.VideoListFragment;
import com.google.android.gms.ads.AdListener;

public class VideoListAdListener extends AdListener {
  final VideoListFragment fragment;
  final View view;

  public VideoListAdListener(VideoListFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    view.findViewById(R.id.video_list_ad_container).setVisibility(View.VISIBLE);
  }

}
