/*
 * Drives the video screens through AppDriver and the content server: the phone list, the tablet
 * pager with sw600dp resources, and the player activity. Each list test waits for asynchronous
 * loads with AppDriver.waitFor before it checks the rows or clicks them. Clicks are checked
 * through the Intent they start. The player tests build VideoPlayerActivity directly through
 * player() and read its results from the VideoView shadow, the Localytics event lists, dialogs and
 * toasts.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.comscore.analytics.comScore;
import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.VideoListItem;
import com.evnedor.dolly_android.model.Wlna;
import com.google.android.gms.ads.AdView;
import com.localytics.android.Localytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * These are the nine playlist titles in served order. The tests index into this list, and the
     * video ids seen here run 1001 for index 0 and 1003 for index 2.
     */
    static final List<String> NAMES = Arrays.asList("City council votes on budget", "Storm clears by weekend",
            "High school finals recap", "New bridge opens downtown", "Farmers market returns", "Museum unveils new wing",
            "Traffic changes on Route 9", "Library summer program", "Night sky: meteor shower");

    @Test
    public void videoFrontListsThePlaylistWithAFeaturedFirstRowAndATapStartsThePlayer() {
        MainActivity main = AppDriver.start(new Intent().putExtra("openFront", "Video"));
        ListView list = (ListView) main.findViewById(R.id.videoList);
        // A ListView only makes the rows that fit on screen, so the test waits for a few rows. It
        // then counts the items through the adapter and compares only as many names as there are
        // rows.
        AppDriver.waitFor(() -> list.getChildCount() > 2);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(NAMES.subList(0, list.getChildCount()), AppDriver.visibleTexts(list));
        // Only the first row has the featured layout with its text container.
        assertTrue(list.getChildAt(0).findViewById(R.id.videoListTextContainer) != null);
        assertTrue(list.getChildAt(1).findViewById(R.id.videoListTextContainer) == null);
        // The banner slot holds its ad view; with no fill its container stays hidden.
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.videoListAdHolder)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, main.findViewById(R.id.video_list_ad_container).getVisibility());

        // Position 2 is the third video, "High school finals recap", so the started player gets
        // videoId "1003".
        shadowOf(list).performItemClick(2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1003", started.getStringExtra("videoId"));
        assertEquals("demo-video-token", started.getStringExtra("brightcoveToken"));

        // With the first video gone from the list, the new first row is the featured one.
        VideoListFragment fragment = (VideoListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout);
        // getItems gives the fragment's live list. Removing item 0 there and notifying the adapter
        // rebinds the rows, so row 0 now shows NAMES[1].
        VideoListFragment.getItems(fragment).remove(0);
        VideoListFragment.getAdapter(fragment).notifyDataSetChanged();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list.getChildAt(0)).contains(NAMES.get(1)));
        // The featured layout follows the row position, not the item that used to hold it.
        assertTrue(list.getChildAt(0).findViewById(R.id.videoListTextContainer) != null);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGridPagesThePlaylistAndACellStartsThePlayer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                AppDriver.splash(new Intent().putExtra("openFront", "Video"))).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.video_statepager_pager_tablet);
        // Pages are found by the tags "page0", "page1" and so on. Nine items give two pages: seven
        // in the header page, and the remaining two on page 1.
        AppDriver.waitFor(() -> pager.getAdapter().getCount() == 2
                && AppDriver.visibleTexts(pager.findViewWithTag("page0")).size() == 7);
        // The header shows items 0-6 (item 6 in the ad's slot, as the ad gets no fill).
        assertEquals(NAMES.subList(0, 7), AppDriver.visibleTexts(pager.findViewWithTag("page0")));

        // The first cell is item 0, so the player gets videoId "1001".
        pager.findViewWithTag("page0").findViewById(R.id.video_item_container).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("videoId"));
        assertEquals("demo-video-token", started.getStringExtra("brightcoveToken"));

        // Back from the player, a swipe shows page 1 with the rest.
        controller.pause().resume();
        pager.setCurrentItem(1);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(pager.findViewWithTag("page1")).size() == 2);
        assertEquals(NAMES.subList(7, 9), AppDriver.visibleTexts(pager.findViewWithTag("page1")));

        // The items survive the Bundle the fragment saves.
        List<VideoListItem> items = VideoTabletFragment.getVideoItems((VideoTabletFragment) main.getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("itemList", new ArrayList<>(items));
        Parcel parcel = Parcel.obtain();
        // The Bundle is written to a Parcel and read back after setDataPosition(0) rewinds it.
        // This is the round trip that a saved fragment state goes through.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // VideoListItem's class loader lets readBundle find the parcelable class when it unpacks
        // the list.
        VideoListItem first = parcel.readBundle(VideoListItem.class.getClassLoader()).<VideoListItem>getParcelableArrayList("itemList").get(0);
        assertEquals("1001 City council votes on budget " + items.get(0).imgUrl, first.id + " " + first.videoName + " " + first.imgUrl);

        // A longer playlist (5 pages): a jump to the last page, as when a saved page is restored,
        // fills that page.
        for (int i = 0; i < 35; i++) {
            // items is the fragment's live list, so it grows to 9 + 35 = 44 items, cycling through
            // the nine titles. With 7 in the header page and 1 on page 4, pages 1 to 3 share the
            // other 36.
            items.add(items.get(i % 9));
        }
        pager.getAdapter().notifyDataSetChanged();
        // The jump to page 4 skips pages 1 to 3, so the last page must fill even though the pages
        // before it were never shown.
        pager.setCurrentItem(4);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(pager.findViewWithTag("page4")).size() == 1);
    }

    @Test
    public void videoScreensUseTheDefaultAdUnitWhenTheOptionsHaveNoAdBlock() {
        MainActivity main = AppDriver.start();
        Wlna wlna = Options.get().getWlna();
        Dfp dfp = wlna.getDfp();
        // With the options' Dfp block removed, both video screens must fall back to the
        // "section_front" ad unit.
        ReflectionHelpers.setField(wlna, "dfp", null);
        try {
            VideoListFragment list = VideoListFragment.newInstance("demo-video-token", "latest", "video");
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, list).commitNow();
            assertEquals("section_front", ((AdView) ((ViewGroup) main.findViewById(R.id.videoListAdHolder)).getChildAt(0)).getAdUnitId());
            VideoTabletHeaderFragment header = VideoTabletHeaderFragment.newInstance(new ArrayList<VideoListItem>(), "video", "demo-video-token");
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, header).commitNow();
            // The header fragment keeps its AdView in a private field, so the test reads it by
            // reflection.
            assertEquals("section_front", ReflectionHelpers.<AdView>getField(header, "adView").getAdUnitId());
        } finally {
            // Putting the original Dfp back keeps this change from reaching later tests that read
            // the options.
            ReflectionHelpers.setField(wlna, "dfp", dfp);
        }
    }

    @Test
    public void playerPlaysTheVideoFoundByIdOrReferenceId() {
        AppDriver.options();
        // Id 1003 resolves to "High school finals recap", which is checked below as the name in
        // the last Localytics event.
        VideoPlayerActivity byId = player(new Intent().putExtra("videoId", "1003").putExtra("brightcoveToken", "demo-video-token"));
        ShadowVideoView view = shadowOf((android.widget.VideoView) byId.findViewById(R.id.brightcove_video_view));
        AppDriver.waitFor(() -> view.getVideoURIString() != null);
        assertTrue(view.getVideoURIString().endsWith("/video/clip.mp4"));
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertTrue(comScore.uxActive);
        // Localytics.events and eventAttributes run in parallel, so the same last index gives an
        // event and its attributes.
        assertEquals("Video Started", Localytics.events.get(Localytics.events.size() - 1));
        assertEquals("High school finals recap", Localytics.eventAttributes.get(Localytics.events.size() - 1).get("name"));

        // The URL names a video by referenceId (ref-2) instead of by id. It resolves to "Storm
        // clears by weekend".
        Intent deepLink = VideoPlayerActivity.newInstance(byId, "https://video.example/v?referenceId=ref-2&token=demo-video-token&nativeVideo=1", "story");
        VideoPlayerActivity byRef = player(deepLink);
        // The wait is on the name because the reference lookup is asynchronous. Until it ends, the
        // last event is still the one from the first player.
        AppDriver.waitFor(() -> Localytics.eventAttributes.get(Localytics.events.size() - 1).get("name").equals("Storm clears by weekend"));
        assertEquals(ShadowVideoView.START, shadowOf((android.widget.VideoView) byRef.findViewById(R.id.brightcove_video_view)).getCurrentVideoState());
    }

    @Test
    public void lookupErrorShowsTheErrorDialogAndMissingIdsFinishWithAToast() {
        AppDriver.options();
        VideoPlayerActivity unknown = player(new Intent().putExtra("videoId", "404").putExtra("brightcoveToken", "demo-video-token"));
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There was an error playing this video.", shadowOf(dialog).getMessage().toString());
        // The dialog can't be cancelled, so only its positive button closes it, and that click
        // finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(unknown::isFinishing);

        VideoPlayerActivity none = player(new Intent().putExtra("brightcoveToken", "demo-video-token"));
        // With no videoId, the activity finishes during setup itself, so no wait is needed before
        // checking the toast.
        assertTrue(none.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_video_playback), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Changes the given Intent in place: it aims it at VideoPlayerActivity and adds pageName
     * "video". Then it runs the activity through create, start and resume.
     */
    private static VideoPlayerActivity player(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("pageName", "video");
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }
}
