/*
 * Splits a tablet front's loaded items into pager pages, with up to seven slots on the first page
 * and twelve on each later page. Each page is a container fragment given the item list, its
 * position, the index of its first item and the front item.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.evnedor.dolly_android.PrestoTabletContainerFragment;
import com.evnedor.dolly_android.PrestoTabletFragment;

public class PrestoTabletPagerAdapter extends FragmentPagerAdapter {
  final PrestoTabletFragment fragment;

  public PrestoTabletPagerAdapter(PrestoTabletFragment fragment, FragmentManager fm) {
    super(fm);
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    int pages = 0;
    if (PrestoTabletFragment.getLoadedItems(fragment) == null || PrestoTabletFragment.getLoadedItems(fragment).size() == 0) {
      pages = 0;
    } else {
      int size = PrestoTabletFragment.getLoadedItems(fragment).size();
      if (PrestoTabletFragment.isAccessGranted(fragment)) {
        size++;
      }
      // Granted access counts one extra slot. For example, 20 items plus access give 21 slots:
      // 21-7=14, 14/12 rounds up to 2, and adding the first page makes 3 pages. Seven or fewer
      // slots give 1 page, and no items give 0.
      if (size <= 7) {
        pages = 1;
      } else {
        size = size - 7;
        double standardPages = (double) size / 12;
        pages = (int) (Math.ceil(standardPages) + 1);
      }
    }
    return pages;
  }

  @Override
  public Fragment getItem(int position) {
    Log.d("PrestoTabletFragment", "PagerAdapter getItem for position " + String.valueOf(position));
    return PrestoTabletContainerFragment.newInstance(PrestoTabletFragment.getLoadedItems(fragment), position, getStartIndex(position),
        PrestoTabletFragment.getFrontItem(fragment));
  }

  public int getStartIndex(int position) {
    int startIndex = 0;
    if (position > 0) {
      startIndex = 7 + (12 * (position - 1));
    }
    // Every start index of 7 or more shifts back by one, so page 1 starts at 6 and page 2 at 18,
    // while page 0 stays at 0.
    if (startIndex >= 6) {
      --startIndex;
    }
    return startIndex;
  }
}
