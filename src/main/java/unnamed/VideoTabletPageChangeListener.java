package unnamed;

import android.support.v4.view.ViewPager;

import com.evnedor.dolly_android.VideoTabletFragment;

/**
 * Loads a page's content when it is selected and remembers the selection.
 */
public class VideoTabletPageChangeListener implements ViewPager.OnPageChangeListener {
  final VideoTabletFragment fragment;

  public VideoTabletPageChangeListener(VideoTabletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The adapter hands back the page it holds for this position; list indices are not page
    // numbers once pages are destroyed.
    ViewPager pager = VideoTabletFragment.getViewPager(fragment);
    ((LazyFragmentLoader) pager.getAdapter().instantiateItem(pager, position)).loadFragments();
    // Saving the selected page lets notifyDataSetChanged restore it.
    VideoTabletFragment.setCurrentPage(fragment, position);
  }
}
