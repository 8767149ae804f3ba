package unnamed;

import com.evnedor.dolly_android.VideoTabletHeaderFragment;
import com.google.android.gms.ads.AdListener;

/**
 * When the header page's ad gets no fill, its slot (container 2_1) shows the seventh video instead.
 */
public class HeaderAdListener extends AdListener {
  final VideoTabletHeaderFragment fragment;

  public HeaderAdListener(VideoTabletHeaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    // The flag covers items that arrive later: loadFragments then fills the slot again.
    VideoTabletHeaderFragment.setPendingCellLoad(fragment, true);
    VideoTabletHeaderFragment.loadLastCell(fragment);
  }
}
