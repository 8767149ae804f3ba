/*
 * Records the selected page in the viewer fragment and advances a swipe counter that wraps back to
 * 1 once it has reached the swipe interval.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.evnedor.dolly_android.PhotoViewPagerFragment;

public class PhotoViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final PhotoViewPagerFragment fragment;

    public PhotoViewPagerPageListener(PhotoViewPagerFragment photoViewPagerFragment) {
        this.fragment = photoViewPagerFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PhotoViewPagerFragment.setImagePosition(fragment, position);
        // With an interval of 3, successive selections move the count 1, 2, 3, then back to 1;
        // PhotoViewPagerAdapter passes this count to each new PhotoDetailFragment.
        if (PhotoViewPagerFragment.getSwipeCount(fragment) < PhotoViewPagerFragment.getSwipeInterval(fragment)) {
            PhotoViewPagerFragment.incrementSwipeCount(fragment);
        } else {
            PhotoViewPagerFragment.setSwipeCount(fragment, 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
