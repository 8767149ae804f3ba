/*
 * Reacts when the article pager selects a page. It stores the new position on the pager fragment
 * and logs an analytics event for the item at that position. It then reports a tracking state
 * built from the front item's tracking value, the headline and the URL. Scroll callbacks are
 * ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.evnedor.dolly_android.TrackingHelper;
import com.evnedor.dolly_android.WebViewPagerFragment;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.LocalyticsHelper;

import java.util.List;

/**
 * Fires when the presto article pager slides to another swipe fragment
 */
public class ArticlePageChangeListener implements OnPageChangeListener {

    final WebViewPagerFragment pagerFragment;

    public ArticlePageChangeListener(WebViewPagerFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    @Override
    public void onPageSelected(int position) {
        WebViewPagerFragment.setPosition(pagerFragment, position);

        List<PrestoItem> prestoItemList = WebViewPagerFragment.getPrestoList(pagerFragment);
        // position is used as an index into the fragment's item list, so that list must line up
        // with the pager's pages. A null entry skips all tracking.
        PrestoItem prestoItem = prestoItemList.get(position);
        if (prestoItem != null) {
            LocalyticsHelper.tagEvent("Opened Article", prestoItem.getLocalyticsValues());
        }
        if (prestoItem == null) {
            return;
        }
        // For example, front tracking "news" and headline "Storm" give "news|Storm", and the
        // string tracked then ends in "|" plus the item's URL.
        String currentPage = WebViewPagerFragment.getFrontItem(pagerFragment).getTracking() + "|" + prestoItem.getHeadline();
        TrackingHelper.startActivity(pagerFragment.getActivity());
        TrackingHelper.trackCustomAppState(currentPage + '|' + prestoItem.getUrl(),
                prestoItem.getByline(), Integer.toString(prestoItem.getId()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
