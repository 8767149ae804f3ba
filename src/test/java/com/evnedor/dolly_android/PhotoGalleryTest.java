/*
 * Tests the photo gallery flow: opening a gallery from the Photos front, its grid of image slides,
 * the full-screen pager with its caption fade and ad cadence, and how gallery responses are parsed
 * or fail. openGallery drives the UI to a loaded grid. The other helpers find the pager's detail
 * fragments by their imagePosition argument. The grid's items are read back from the ImageCenter
 * singleton, which the second opened gallery's items replace.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnedor.dolly_android.model.PhotoGalleryItem;
import com.evnedor.dolly_android.model.PrestoItem;
import com.google.android.gms.ads.AdView;
import com.localytics.android.Localytics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PhotoGalleryResponseListener;
import unnamed.PhotoViewPagerPageListener;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {
    /** Opens the Photos front, taps its first gallery item and waits for the gallery's grid. */
    private static PhotoGalleryFragment openGallery() {
        return openGallery(0);
    }

    /** Opens the Photos front, taps the gallery item after the given number of others, waits for its grid. */
    private static PhotoGalleryFragment openGallery(int skip) {
        // Starts the app on the Photos front, through the splash so that Options is loaded.
        MainActivity activity = AppDriver.start(new Intent().putExtra("openFront", "Photos"));
        ListView list = (ListView) activity.findViewById(R.id.listview_presto);
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Both counters start at -1, so the loop stops on the gallery row after skip others; with
        // skip 1 it walks past the first gallery and stops on the second.
        int position = -1;
        for (int galleries = -1; galleries < skip; ) {
            position++;
            // Only PrestoItem rows of type gallery count; other rows are passed over.
            if (list.getAdapter().getItem(position) instanceof PrestoItem && ((PrestoItem) list.getAdapter().getItem(position)).getJsonType().equals("gallery")) {
                galleries++;
            }
        }
        list.performItemClick(null, position, position);
        AppDriver.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.within_app_fragment) instanceof PhotoGalleryFragment);
        PhotoGalleryFragment gallery = (PhotoGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.within_app_fragment);
        // The grid is ready only when its adapter is set and the loading dialog is closed, since
        // the response fills the grid before the dialog is dismissed.
        AppDriver.waitFor(() -> grid(gallery) != null && grid(gallery).getAdapter() != null && !PhotoGalleryFragment.getLoadingDialog(gallery).isShowing());
        return gallery;
    }

    private static GridView grid(PhotoGalleryFragment gallery) {
        // Null until the fragment's view exists, so the waits above can poll it without failing.
        return gallery.getView() == null ? null : (GridView) gallery.getView().findViewById(R.id.photo_gallery_gridview);
    }

    private static List<Integer> ids(List<PhotoGalleryItem> items) {
        List<Integer> ids = new ArrayList<Integer>();
        for (PhotoGalleryItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** The detail page the pager built for a position. */
    private static PhotoDetailFragment page(MainActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their imagePosition argument, not by their order in the
            // fragment list.
            if (fragment instanceof PhotoDetailFragment && fragment.getArguments().getInt("imagePosition") == position) {
                return (PhotoDetailFragment) fragment;
            }
        }
        // Fails when no page was built for the position.
        throw new AssertionError("no page " + position);
    }

    /** The caption's alpha the given time after its animation starts. */
    private static float alphaAt(Animation animation, long time) {
        Transformation transformation = new Transformation();
        // Setting the start time to 0 makes the time passed to getTransformation the time since
        // the animation started.
        animation.setStartTime(0);
        animation.getTransformation(time, transformation);
        return transformation.getAlpha();
    }

    private static ViewGroup adSlot(MainActivity activity, int position) {
        return (ViewGroup) PhotoDetailFragment.getRootView(page(activity, position)).findViewById(R.id.sm_ad_container);
    }

    @Test
    public void galleryGridShowsTheServedImageSlides() throws Exception {
        PhotoGalleryFragment gallery = openGallery();
        MainActivity activity = (MainActivity) gallery.getActivity();

        // The gallery has six image slides, each a grid cell.
        assertEquals(6, grid(gallery).getAdapter().getCount());
        ArrayList<PhotoGalleryItem> shown = ImageCenter.getImageCenter(activity).getPhotoGalleryItemArrayList();
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106), ids(shown));
        assertEquals("Market day downtown", shown.get(1).getCaption());
        // Image URLs come from the served gallery files.
        assertTrue(shown.get(1).getImageUrl().endsWith("/galleries/2.png"));

        PhotoGalleryFragment second = openGallery(1);
        assertEquals(2, grid(second).getAdapter().getCount());
        // Opening the second gallery replaces the shared list with its own two items.
        assertEquals(Arrays.asList(107, 108), ids(ImageCenter.getImageCenter(activity).getPhotoGalleryItemArrayList()));
    }

    @Test
    public void cellOpensThePagerAtThatPhotoAndSwipingReachesTheAdSlot() throws Exception {
        PhotoGalleryFragment gallery = openGallery();
        MainActivity activity = (MainActivity) gallery.getActivity();
        Localytics.events.clear();
        Localytics.eventAttributes.clear();

        // Taps cell 1, the photo with id 102.
        grid(gallery).performItemClick(null, 1, 102);
        AppDriver.waitFor(() -> activity.findViewById(R.id.pager1) != null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager1);
        AppDriver.waitFor(() -> pager.getChildCount() > 0);
        // The pager opens at the tapped photo.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Market day downtown", ((TextView) PhotoDetailFragment.getRootView(page(activity, 1)).findViewById(R.id.caption)).getText().toString());
        // The action bar is hidden while the pager shows.
        assertFalse(activity.getSupportActionBar().isShowing());

        // A tap on the photo fades the caption in, then out again.
        TextView caption = (TextView) PhotoDetailFragment.getRootView(page(activity, 1)).findViewById(R.id.caption);
        PhotoDetailFragment.getRootView(page(activity, 1)).findViewById(R.id.photo_view).performClick();
        // Half alpha at both 600 ms and 3000 ms.
        assertEquals(0.5f, alphaAt(caption.getAnimation(), 600), 0.01f);
        assertEquals(0.5f, alphaAt(caption.getAnimation(), 3000), 0.01f);

        // swipeInterval is 4: only the page built once the count reaches 4 holds the ad slot.
        List<Integer> adPages = new ArrayList<Integer>();
        // Starts from page 2 because the pager opened at page 1.
        for (int position = 2; position <= 5; position++) {
            pager.setCurrentItem(position);
            // An always-true condition idles the main looper once, letting the pager build its
            // pages.
            AppDriver.waitFor(() -> true);
            if (adSlot(activity, position).getChildCount() > 0) {
                adPages.add(position);
            }
        }
        assertEquals(5, pager.getCurrentItem());
        assertEquals("Snow on the old bridge", ((TextView) PhotoDetailFragment.getRootView(page(activity, 5)).findViewById(R.id.caption)).getText().toString());
        assertEquals(Arrays.asList(5), adPages);
        assertTrue(adSlot(activity, 5).getChildAt(0) instanceof AdView);
        // No fill from DFP falls back to an A9 request.
        assertTrue(Localytics.events.contains("A9 Ad Loaded"));

        activity.getSupportFragmentManager().popBackStack();
        // Leaving the pager shows the action bar again.
        AppDriver.waitFor(() -> activity.getSupportActionBar().isShowing());
    }

    @Test
    public void onlyImageSlidesAreKeptAndABrokenGalleryLeavesTheGrid() throws Exception {
        PhotoGalleryFragment gallery = openGallery();
        MainActivity activity = (MainActivity) gallery.getActivity();
        // A single IMAGE slide reused in the albums below.
        String image = "{\"type\":\"IMAGE\",\"id\":7,\"metaData\":{\"items\":{\"caption\":\"c\"},\"crops\":{\"4_3\":\"u\"}}}";

        new PhotoGalleryResponseListener(gallery, new ArrayList()).parseAlbums(
                new JSONObject("{\"albums\":[{\"slides\":[" + image + ",{\"type\":\"gallery\",\"id\":8}]},{\"slides\":[{\"type\":\"video\"}]}]}"));
        assertEquals(1, grid(gallery).getAdapter().getCount());
        assertEquals(Arrays.asList(7), ids(ImageCenter.getImageCenter(activity).getPhotoGalleryItemArrayList()));

        // A slide without a type stops the parse: the grid keeps what it showed.
        new PhotoGalleryResponseListener(gallery, new ArrayList()).parseAlbums(
                new JSONObject("{\"albums\":[{\"slides\":[" + image + "," + image + ",{\"id\":9}]}]}"));
        assertEquals(1, grid(gallery).getAdapter().getCount());
    }

    @Test
    public void aGalleryThatFailsToLoadClosesTheDialogAndSaysSo() throws Exception {
        PhotoGalleryFragment shown = openGallery();
        // The content stand-in has no gallery 999 and answers 404.
        PrestoItem missing = new PrestoItem(new JSONObject("{\"id\":999,\"metaData\":{\"crops\":{},\"items\":{}}}"), "", "gallery");
        PhotoGalleryFragment gallery = PhotoGalleryFragment.newInstance(PhotoGalleryFragment.getFrontItem(shown), missing);
        shown.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.within_app_fragment, gallery).commit();
        // The dialog must first exist and then be closed, which happens only after the request has
        // finished.
        AppDriver.waitFor(() -> PhotoGalleryFragment.getLoadingDialog(gallery) != null && !PhotoGalleryFragment.getLoadingDialog(gallery).isShowing());
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adCadenceCyclesToTheIntervalAndTheAdCanBeHidden() throws Exception {
        PhotoGalleryFragment gallery = openGallery();
        MainActivity activity = (MainActivity) gallery.getActivity();
        Localytics.events.clear();
        Localytics.eventAttributes.clear();
        grid(gallery).performItemClick(null, 0, 101);
        AppDriver.waitFor(() -> activity.findViewById(R.id.pager1) != null);
        PhotoViewPagerFragment pagerFragment = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoViewPagerFragment) {
                pagerFragment = (PhotoViewPagerFragment) fragment;
            }
        }
        // A fresh listener drives onPageSelected on the pager fragment directly, without swiping.
        PhotoViewPagerPageListener listener = new PhotoViewPagerPageListener(pagerFragment);
        List<Integer> counts = new ArrayList<Integer>();
        for (int i = 0; i < 6; i++) {
            listener.onPageSelected(i);
            counts.add(PhotoViewPagerFragment.getSwipeCount(pagerFragment));
        }
        // Each selection adds one and after 4 the count starts over at 1: from the opening value
        // the six selections give 2, 3, 4, 1, 2, 3.
        assertEquals(Arrays.asList(2, 3, 4, 1, 2, 3), counts);
        // The image position follows the last selected page, 5.
        assertEquals(5, PhotoViewPagerFragment.getImagePosition(pagerFragment));

        // The ad page's slot hides on a tap outside the photo, also after the A9 fallback.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager1);
        // With the count preset to 4, selecting page 2 builds its neighbour, page 3, as the ad
        // page.
        PhotoViewPagerFragment.setSwipeCount(pagerFragment, 4);
        pager.setCurrentItem(2);
        AppDriver.waitFor(() -> Localytics.events.contains("A9 Ad Loaded"));
        View pageRoot = PhotoDetailFragment.getRootView(page(activity, 3));
        ViewGroup slot = (ViewGroup) pageRoot.findViewById(R.id.sm_ad_container);
        assertEquals(1, slot.getChildCount());
        // A tap on the page layout outside the photo hides the ad slot.
        pageRoot.findViewById(R.id.photo_detail_layout).performClick();
        assertEquals(View.GONE, slot.getVisibility());
    }
}
