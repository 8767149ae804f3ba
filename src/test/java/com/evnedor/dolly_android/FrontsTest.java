/*
 * Tests the app's fronts end to end under Robolectric. Each test starts MainActivity through the
 * splash with an "openFront" extra, then polls the main looper with AppDriver.waitFor until a
 * list, fragment or WebView has content from the local content server. Rows are read as detached
 * adapter views, or as laid-out children when a test needs what is on screen. Several tests change
 * shared state: the Options singleton, the saved-articles file and the banner preferences. The
 * test that clears hasSubscriptions puts it back in a finally block.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.amazon.device.ads.AdLayout;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PrestoItem;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.localytics.android.Localytics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The news, story, web-app, link-list and saved fronts, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FrontsTest {

    static MainActivity open(String front) {
        // Going through the splash loads Options before MainActivity is built; the extra names the
        // front by the same label shown in the drawer and title, e.g. "Weather".
        return AppDriver.start(new Intent().putExtra("openFront", front));
    }

    /** The front's list once its feeds have answered. */
    static ListView list(MainActivity main, int id) {
        // A one-element array because the lambda may only capture effectively final locals; it
        // lets the condition keep the view it found so no second lookup is needed.
        final ListView[] list = new ListView[1];
        // Checks in order that the view exists, has an adapter and has at least one row, since the
        // adapter can be attached before any feed has answered.
        AppDriver.waitFor(() -> (list[0] = (ListView) main.findViewById(id)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() > 0);
        return list[0];
    }

    /** What a row shows: its visible texts, with "LOCK" where the lock icon shows. */
    static List<String> row(ListView list, int position, int lockId) {
        // A null convertView makes the adapter inflate a fresh row from its current data,
        // independent of what the ListView has laid out.
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = AppDriver.visibleTexts(row);
        // LOCK is appended after the texts, so for a locked row showing provider, title and time
        // it lands at index 3.
        if (row.findViewById(lockId) != null && row.findViewById(lockId).getVisibility() == View.VISIBLE) {
            texts.add("LOCK");
        }
        return texts;
    }

    static Fragment shown(MainActivity main, int containerId) {
        // Returns as soon as the container holds any fragment.
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(containerId) != null);
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    static String loadedUrl(Fragment webAppLoader) {
        // The WebView exists only once the fragment has created its view; the shadow records the
        // last URL passed to it, which is what the assertions compare.
        AppDriver.waitFor(() -> webAppLoader.getView() != null);
        return shadowOf((WebView) webAppLoader.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static String host() {
        // Expected URLs are built from this base because every feed, page and video link in the
        // tests is served from it.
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
        // The time text is relative to the current clock, so only its suffix is fixed.
        assertTrue(first.get(2), first.get(2).endsWith("years ago"));
        // Three entries and no "LOCK": the first story is not locked.
        assertEquals(3, first.size());
        assertEquals("LOCK", row(list, 1, R.id.overlayview).get(3));
        // Position 4 holds the fourth story, because the ad row at position 3 shifts every later
        // story down by one.
        assertEquals("High school wins state title", row(list, 4, R.id.overlayview).get(1));
    }

    @Test
    public void readingAStoryLoadsTheArticleUrlAndSwipesToTheNext() {
        MainActivity main = open("Home");
        ListView list = list(main, R.id.listview_presto);
        // A null view is enough here; the list's click listener works from the position.
        list.performItemClick(null, 0, 0);
        WebViewPagerFragment pager = (WebViewPagerFragment) shown(main, R.id.within_app_fragment);
        ViewPager viewPager = (ViewPager) pager.getView().findViewById(R.id.web_view_pager);
        // The pager adds its page fragments after the transaction, so the test waits for the first
        // one.
        AppDriver.waitFor(() -> pager.getChildFragmentManager().getFragments().size() > 0);
        Fragment page = pager.getChildFragmentManager().getFragments().get(0);
        // The app appends the ad, level and flag parameters to the article path; "&phone=true" is
        // there only in the phone layout, compare the tablet test below.
        assertEquals(host() + "/web/news.com/wlna/storm.html?adPlacement=article&adPlacementBanner=banner&level1=demo-site"
                + "&nativeVideo=1&saved=0&wlna=1&phone=true", loadedUrl(page));

        // the metered story is left out of the pages without access: the next one is the promo
        viewPager.setCurrentItem(1);
        // The last tracked state is the page just swiped to, in the form section|title|url.
        List<String> states = ADMS_Measurement.sharedInstance().trackedStates;
        assertEquals("home|Subscribe to the morning briefing|" + host() + "/web/news.com/story/briefing.html", states.get(states.size() - 1));

        // a video link in the story opens the native player
        WebView webView = (WebView) page.getView().findViewById(R.id.webview);
        // A true result means the app handled the link itself; the referenceId query value is
        // copied into the player intent's extra.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, host() + "/video/play?referenceId=ref-2&token=demo-video-token"));
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("ref-2", player.getStringExtra("referenceId"));
    }

    @Test
    public void aFailedFeedShowsTheErrorToast() {
        // Starts on the Weather web-app front, then swaps a feed front built from JSON into the
        // same frame.
        MainActivity main = open("Weather");
        // Gson reads the single-quoted JSON; the url points at a path the server does not have, so
        // the request fails.
        FrontItem broken = new Gson().fromJson("{'display':'Broken','loader':'PrestoLoader','tracking':'broken','url':'" + host()
                + "/feeds/missing.json'}", FrontItem.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, PrestoFragment.newInstance(broken)).commit();
        // Any toast ends the wait; the text is checked after.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error loading data: "));

        // with one feed of two failing, the other feed's stories still show
        FrontItem half = new Gson().fromJson("{'display':'Half','loader':'MultiPrestoLoader','tracking':'half','companies':['North','South'],"
                + "'urls':['" + host() + "/feeds/missing.json','" + host() + "/feeds/local-south.json']}", FrontItem.class);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, PrestoFragment.newInstance(half)).commit();
        // The first row is the answered South feed, shown by list() only once the adapter has at
        // least one row.
        assertEquals("[South, South fire station opens]", row(list(main, R.id.listview_presto), 0, R.id.overlayview).subList(0, 2).toString());
    }

    @Test
    public void twoFrontsLoadingAtOnceEachListTheirOwnStories() {
        MainActivity main = open("Weather");
        // Index 2 is the Photos front and index 0 the Home front, as the asserted first rows show.
        PrestoFragment photos = PrestoFragment.newInstance(MainActivity.getFrontsList().get(2));
        PrestoFragment home = PrestoFragment.newInstance(MainActivity.getFrontsList().get(0));
        // commitNow runs both transactions at once, so both fragments already have views for the
        // lookups below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, photos).add(R.id.within_app_fragment, home).commitNow();
        ListView photoList = (ListView) photos.getView().findViewById(R.id.listview_presto);
        ListView homeList = (ListView) home.getView().findViewById(R.id.listview_presto);
        AppDriver.waitFor(() -> photoList.getAdapter().getCount() > 0 && homeList.getAdapter().getCount() > 0);
        assertEquals("Spring flowers", row(photoList, 0, R.id.overlayview).get(0));
        assertEquals("Storm closes coastal road", row(homeList, 0, R.id.overlayview).get(1));
        // Still six rows: the photos feed loading at the same time did not mix into the Home list.
        assertEquals(6, homeList.getAdapter().getCount());
    }

    /** Its own sandbox (the instrumented package), so PrestoItem is loaded under the Spanish device locale. */
    @Test
    @Config(qualifiers = "es", instrumentedPackages = "com.evnedor.dolly_android.model")
    public void galleryDatesReadUnderAnyDeviceLanguageAndItemsHashByUrl() throws Exception {
        // The gallery date uses a 12-hour clock with a PM marker, which is parsed as hour 20 even
        // under the Spanish locale.
        PrestoItem gallery = new PrestoItem(new JSONObject("{'type':'gallery','metaData':{'crops':{'4_3':'a.jpg'},"
                + "'items':{'name':'Harbor','lastpublisheddate':'3/7/2015 08:30:00 PM'}}}"), "Demo News", "gallery");
        assertEquals("Demo News", gallery.getProvider());
        assertEquals(20, gallery.getLastUpdatedDate().getHours());
        // The two URLs differ only in the host's case, yet the set keeps one item, so equality and
        // hashing treat them as the same story.
        assertEquals(1, new HashSet<PrestoItem>(Arrays.asList(new PrestoItem("https://news.com/a", "A"),
                new PrestoItem("https://NEWS.com/a", "A again"))).size());
    }

    @Test
    public void multiFeedFrontMergesNewestFirstWithTheirCompanies() {
        ListView list = list(open("Local"), R.id.listview_presto);
        // Rows alternate companies as they sort by date, newest first.
        assertEquals("[South, South fire station opens]", row(list, 0, R.id.overlayview).subList(0, 2).toString());
        assertEquals("[North, North bridge reopens]", row(list, 1, R.id.overlayview).subList(0, 2).toString());
        assertEquals("[South, South school board meets]", row(list, 2, R.id.overlayview).subList(0, 2).toString());
        // Position 3 is skipped, the same slot the ad row takes on the Home front.
        assertEquals("[North, North park gets new trees]", row(list, 4, R.id.overlayview).subList(0, 2).toString());
    }

    @Test
    public void webAppFrontLoadsItsUrlAsIsAndBackStepsBackInIt() {
        MainActivity main = open("Weather");
        Fragment front = shown(main, R.id.frontFrameLayout);
        assertEquals(host() + "/web/weather.html", loadedUrl(front));
        WebView webView = (WebView) front.getView().findViewById(R.id.webview);
        // Two history entries make the WebView able to go back once.
        shadowOf(webView).pushEntryToHistory(host() + "/web/weather.html");
        shadowOf(webView).pushEntryToHistory(host() + "/web/traffic.html");
        // Back is routed to the WebView, which records one goBack, and the activity stays open.
        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }

    @Test
    public void linkListFrontListsTheLinksAndOpensOne() {
        MainActivity main = open("Links");
        ListView list = list(main, R.id.webbreakout_list);
        View row = list.getAdapter().getView(1, null, list);
        // A link row shows its label and its URL.
        assertEquals("[Schools, " + host() + "/web/schools.html]", AppDriver.visibleTexts(row).toString());
        list.performItemClick(row, 1, 1);
        // The link opens in the local content container with the app's article parameters
        // appended.
        assertTrue(loadedUrl(shown(main, R.id.local_content_fragment_container)).startsWith(host() + "/web/schools.html?adPlacement=article"));
    }

    @Test
    public void listAdSlotFallsBackToTheSecondNetwork() {
        ListView list = list(open("Home"), R.id.listview_presto);
        ViewGroup slot = (ViewGroup) list.getAdapter().getView(3, null, list).findViewById(R.id.presto_add_container);
        // The first ad in the slot is the banner with the section-front unit.
        assertEquals("/1234/demo-site/section_front", ((AdView) slot.getChildAt(0)).getAdUnitId());
        // the DFP stand-in has no fill, so the A9 banner takes the slot
        AppDriver.waitFor(() -> slot.getChildAt(0) instanceof AdLayout);
        // The replacing banner is 320 wide.
        assertEquals(320, ((AdLayout) slot.getChildAt(0)).adSize.getWidth());
        assertEquals("A9 Ad Loaded", Localytics.events.get(Localytics.events.size() - 1));
    }

    @Test
    public void accessChangeRedrawsTheLocks() {
        MainActivity main = open("Home");
        ListView list = list(main, R.id.listview_presto);
        // Waits for real laid-out rows, since the lock update below is checked on the views on
        // screen, not on freshly built ones.
        AppDriver.waitFor(() -> list.getChildCount() > 1);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.overlayview).getVisibility());
        // Granting access redraws the visible rows, hiding the lock on row 1.
        main.setHasAccess(true);
        AppDriver.waitFor(() -> list.getChildAt(1).findViewById(R.id.overlayview).getVisibility() == View.GONE);
    }

    @Test
    public void lockRuleNeedsSubscriptionsNoAccessAndAMeteredStory() {
        MainActivity main = open("Home");
        ListView list = list(main, R.id.listview_presto);
        assertEquals("LOCK", row(list, 1, R.id.overlayview).get(3));
        // Tapping the locked story opens the subscribe dialog instead of the story.
        list.performItemClick(null, 1, 1);
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("subscribe_fragment_dialog") instanceof SubscribeFragment);
        // With subscriptions off the same story builds without the lock: provider, title and time
        // only.
        Options.get().hasSubscriptions = false;
        try {
            assertEquals(3, row(list, 1, R.id.overlayview).size());
        } finally {
            Options.get().hasSubscriptions = true;
        }
    }

    @Test
    public void photoFrontListsGalleriesOnlyAndOpensOne() {
        MainActivity main = open("Photos");
        ListView list = list(main, R.id.listview_presto);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Spring flowers", row(list, 0, R.id.overlayview).get(0));
        assertEquals("Harbor at night", row(list, 1, R.id.overlayview).get(0));
        list.performItemClick(null, 0, 0);
        assertTrue(shown(main, R.id.within_app_fragment) instanceof PhotoGalleryFragment);
    }

    static View banner(MainActivity main) {
        View header = main.findViewById(R.id.whats_up_header);
        // The banner arrives from the network after the front shows, so the header starts hidden.
        AppDriver.waitFor(() -> header.getVisibility() == View.VISIBLE);
        return header;
    }

    @Test
    public void bannerHiddenByXIsRememberedForItsEvent() {
        MainActivity main = open("Home");
        View header = banner(main);
        assertEquals(Arrays.asList("Weather", "Storm warning tonight: check the forecast"), AppDriver.visibleTexts(header));
        header.findViewById(R.id.button_cancel).performClick();
        assertEquals(View.GONE, header.getVisibility());
        // Closing with the X stores the banner's event id in the banner preferences.
        assertEquals(Arrays.asList("42"), Arrays.asList(main.getSharedPreferences("banner_file", 0).getStringSet("EVENT_IDS", null).toArray()));

        // Counts the live dispatcher threads before reloading the front, to check afterwards that
        // no new request queue was started.
        long networkThreads = AppDriver.networkThreads();
        main.showFront(0);
        main.getSupportFragmentManager().executePendingTransactions();
        list(main, R.id.listview_presto);
        View again = main.findViewById(R.id.whats_up_header);
        // A fixed 1.5 s wait, since the check is that the banner stays hidden, which no condition
        // can signal.
        long until = System.currentTimeMillis() + 1500;
        AppDriver.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(View.GONE, again.getVisibility());
        // the feed and banner requests go through the app's one request queue
        assertEquals(networkThreads, AppDriver.networkThreads());
    }

    @Test
    public void bannerTapOpensItsFrontAndSelectsItInTheDrawer() {
        MainActivity main = open("Home");
        banner(main).performClick();
        // The banner's front is Weather, which loads its web page into the main frame.
        assertEquals(host() + "/web/weather.html", loadedUrl(shown(main, R.id.frontFrameLayout)));
        assertEquals("Weather", main.getTitle().toString());
        // The drawer marks the Weather entry, position 3, as checked.
        assertEquals(3, ((ListView) main.findViewById(R.id.navigation_list)).getCheckedItemPosition());
    }

    @Test
    public void savedArticlesAreSavedFromTheStoryListedAndOpened() {
        MainActivity main = open("Saved");
        View empty = main.findViewById(R.id.saved_articles_textView);
        // With nothing saved, the Saved front shows its empty text.
        AppDriver.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        main.showFront(0);
        list(main, R.id.listview_presto).performItemClick(null, 0, 0);
        WebViewPagerFragment pager = (WebViewPagerFragment) shown(main, R.id.within_app_fragment);
        AppDriver.waitFor(() -> pager.getChildFragmentManager().getFragments().size() > 0);
        loadedUrl(pager.getChildFragmentManager().getFragments().get(0));
        WebView page = (WebView) pager.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.webview);
        // The page's saveArticle link is handled by the app, which saves the open story.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://saveArticle"));
        // Leaves the story pager before switching fronts.
        main.getSupportFragmentManager().popBackStackImmediate();

        // Index 5 is the Saved front.
        main.showFront(5);
        ListView list = list(main, R.id.saved_articles_list_view);
        assertEquals("Storm closes coastal road", row(list, 0, R.id.paywall_lock_imageView).get(0));
        list.performItemClick(null, 0, 0);
        Fragment article = shown(main, R.id.within_app_fragment);
        // Opened from the saved list, the article URL carries saved=1 instead of saved=0.
        assertTrue(loadedUrl(article), loadedUrl(article).contains("/wlna/storm.html?adPlacement=article&adPlacementBanner=banner&level1=demo-site&nativeVideo=1&saved=1&"));
        WebView articleView = (WebView) article.getView().findViewById(R.id.webview);
        shadowOf(articleView).getWebViewClient().shouldOverrideUrlLoading(articleView, "app://unsaveArticle");
        // unsaveArticle removes the story again, leaving an empty saved file.
        assertEquals(0, SavedArticleHelper.readSavedArticleFile(main).size());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletFrontPagesTheStoriesAndOpensOneWithTabletParameters() {
        MainActivity main = open("Home");
        // The sw600dp qualifier selects the tablet front, which shows stories in pages of cells
        // instead of a list.
        PrestoTabletFragment front = (PrestoTabletFragment) shown(main, R.id.frontFrameLayout);
        AppDriver.waitFor(() -> front.getChildFragmentManager().getFragments().size() > 0
                && front.getChildFragmentManager().getFragments().get(0).getView() != null);
        ViewGroup page = (ViewGroup) front.getChildFragmentManager().getFragments().get(0).getView();
        List<String> texts = AppDriver.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Storm closes coastal road", "Farmers market opens for spring")));
        // the second cell holds the metered story: locked without access
        assertEquals(View.VISIBLE, ((ViewGroup) page.getChildAt(1)).getChildAt(0).findViewById(R.id.fly_train).getVisibility());

        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        WebViewPagerFragment pager = (WebViewPagerFragment) shown(main, R.id.within_app_fragment);
        AppDriver.waitFor(() -> pager.getChildFragmentManager().getFragments().size() > 0);
        // Same article URL as on the phone, but without "&phone=true".
        assertEquals(host() + "/web/news.com/wlna/storm.html?adPlacement=article&adPlacementBanner=banner&level1=demo-site"
                + "&nativeVideo=1&saved=0&wlna=1", loadedUrl(pager.getChildFragmentManager().getFragments().get(0)));
    }

    @Test
    public void savedListRedrawsLocksOnAccessChangeAndKeepsNewestFirst() {
        MainActivity main = open("Home");
        list(main, R.id.listview_presto);
        // getItems(false) returns the stories without the ad row, so index 1 is the metered story
        // and index 4 the fifth story.
        List<PrestoItem> stories = PrestoFragment.getAdapter((PrestoFragment) shown(main, R.id.frontFrameLayout)).getItems(false);
        SavedArticleHelper.saveArticle(main, stories.get(4));
        // Saved last, the metered story is listed first: "Council approves new library", with its
        // lock.
        SavedArticleHelper.saveArticle(main, stories.get(1));
        main.showFront(5);
        ListView list = list(main, R.id.saved_articles_list_view);
        AppDriver.waitFor(() -> list.getChildCount() > 1);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.paywall_lock_imageView).getVisibility());
        assertEquals("Council approves new library", AppDriver.visibleTexts(list.getChildAt(0)).get(0));
        main.setHasAccess(true);
        AppDriver.waitFor(() -> list.getChildAt(0).findViewById(R.id.paywall_lock_imageView).getVisibility() == View.GONE);
        // After the access change the redraw keeps the same order.
        assertEquals("Council approves new library", AppDriver.visibleTexts(list.getChildAt(0)).get(0));
        list.performItemClick(null, 0, 0);
        assertTrue(loadedUrl(shown(main, R.id.within_app_fragment)).contains("/wlna/library.html?"));

        // a refresh with the saved file gone shows the empty text
        main.getSupportFragmentManager().popBackStackImmediate();
        // Deleting the saved file and then changing access refreshes the list from an empty file,
        // which shows the empty text.
        assertTrue(new File(main.getFilesDir(), "savedArticlesFile").delete());
        main.setHasAccess(false);
        AppDriver.waitFor(() -> main.findViewById(R.id.saved_articles_textView).getVisibility() == View.VISIBLE);
    }
}
