package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.adobe.adms.measurement.ADMS_Measurement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs J4-J14: the news, story, web-app, link-list and saved fronts, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FrontsTest {

    static MainActivity open(String front) {
        return AppDriver.start(new Intent().putExtra("openFront", front));
    }

    /** The front's list once its feeds have answered. */
    static ListView list(MainActivity main, int id) {
        final ListView list = (ListView) main.findViewById(id);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** What a row shows: its visible texts, with "LOCK" where the lock icon shows. */
    static List<String> row(ListView list, int position, int lockId) {
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = AppDriver.visibleTexts(row);
        if (row.findViewById(lockId) != null && row.findViewById(lockId).getVisibility() == View.VISIBLE) {
            texts.add("LOCK");
        }
        return texts;
    }

    static Fragment shown(MainActivity main, int containerId) {
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(containerId) != null);
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    static String loadedUrl(Fragment webAppLoader) {
        AppDriver.waitFor(() -> webAppLoader.getView() != null);
        return shadowOf((WebView) webAppLoader.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static String host() {
        return AppDriver.server().getBaseUrl();
    }

    @Test
    public void newsFrontListsTheFeedWithProviderFuzzyTimeAndLocks() {
        MainActivity main = open("Home");
        ListView list = list(main, R.id.listview_presto);
        // five stories (the gallery and the video are dropped) and the banner ad row at 3
        assertEquals(6, list.getAdapter().getCount());
        List<String> first = row(list, 0, R.id.overlayview);
        assertEquals("Demo News", first.get(0));
        assertEquals("Storm closes coastal road", first.get(1));
        assertTrue(first.get(2), first.get(2).endsWith("years ago"));
        assertEquals(3, first.size());
        assertEquals("LOCK", row(list, 1, R.id.overlayview).get(3));
        assertEquals("High school wins state title", row(list, 4, R.id.overlayview).get(1));
    }

    @Test
    public void readingAStoryLoadsTheArticleUrlAndSwipesToTheNext() {
        MainActivity main = open("Home");
        ListView list = list(main, R.id.listview_presto);
        list.performItemClick(null, 0, 0);
        WebViewPagerFragment pager = (WebViewPagerFragment) shown(main, R.id.within_app_fragment);
        ViewPager viewPager = (ViewPager) pager.getView().findViewById(R.id.web_view_pager);
        AppDriver.waitFor(() -> pager.getChildFragmentManager().getFragments().size() > 0);
        Fragment page = pager.getChildFragmentManager().getFragments().get(0);
        assertEquals(host() + "/web/news.com/wlna/storm.html?adPlacement=article&adPlacementBanner=banner&level1=demo-site"
                + "&nativeVideo=1&saved=0&wlna=1&phone=true", loadedUrl(page));

        // the metered story is left out of the pages without access: the next one is the promo
        viewPager.setCurrentItem(1);
        List<String> states = ADMS_Measurement.sharedInstance().trackedStates;
        assertEquals("home|Subscribe to the morning briefing|" + host() + "/web/news.com/story/briefing.html", states.get(states.size() - 1));
    }
}
