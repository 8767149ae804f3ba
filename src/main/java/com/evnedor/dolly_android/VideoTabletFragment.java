/*
 * Hosts the tablet video pager: onCreate reads the token, playlist id, page name and start page
 * from the arguments and starts a VideoLoader request that receives the shared videoItems list.
 * onCreateView builds a ViewPager with a VideoTabletStatePagerAdapter and a
 * VideoTabletPageChangeListener, restores the saved page and keeps every page loaded offscreen.
 * populateFragments makes one child fragment per adapter page, a header fragment at index 0 and
 * standard fragments after it, and reuses a fragment already found under the page's tag. The
 * adapter lives in a static field, so getAdapter returns whichever adapter the most recent
 * onCreateView of any instance created. Static methods that take an instance read and write its
 * fields from outside the class.
 */
package com.evnedor.dolly_android;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.VideoListItem;

import java.util.ArrayList;

import unnamed.LazyFragmentLoader;
import unnamed.VideoTabletPageChangeListener;
import unnamed.VideoTabletStatePagerAdapter;

public class VideoTabletFragment extends Fragment {

    public static final String TAG = "VideoTabletFragment";
    private FragmentManager childFragmentManager;
    private String pageName;
    /**
     * Static and shared by every instance; each onCreateView replaces it, and populateFragments
     * and getAdapter read whatever was stored last.
     */
    private static PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ArrayList<VideoListItem> videoItems;
    /**
     * The token is appended in onCreate, so the full search URL exists only after onCreate has
     * run.
     */
    private String brightcoveUrl = "http://api.brightcove.com/services/library?command=search_videos&token=";
    private String brightcoveToken;
    private String playlistId;
    private ArrayList<LazyFragmentLoader> fragments;
    /**
     * -1 means no page should be selected; onCreate overwrites it from the arguments, where
     * newInstance stores 0.
     */
    private int currentPage = -1;

    public VideoTabletFragment() {
    }

    public String getPageName() {
        return pageName;
    }

    public static VideoTabletFragment newInstance(String pageName, String brightcoveToken, String playlistId) {
        VideoTabletFragment fragment = new VideoTabletFragment();
        // Combines the three parts into one tracking name, for example pageName "Video" and
        // playlistId "42" give "Video|video_playlist|42".
        String name = pageName + "|video_playlist|" + playlistId;
        Bundle args = new Bundle();
        args.putString("pageName", name);
        args.putInt("currentPage", 0);
        args.putString("brightcoveToken", brightcoveToken);
        args.putString("playlistID", playlistId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Depends on the Bundle from newInstance; a fragment built without arguments would fail
        // here on the null Bundle.
        brightcoveToken = getArguments().getString("brightcoveToken");
        playlistId = getArguments().getString("playlistID");
        brightcoveUrl += brightcoveToken;
        // This list is passed to VideoLoader.itemListRequest below and later to each child
        // fragment, so they all refer to this same list instance.
        videoItems = new ArrayList<>();
        fragments = new ArrayList<>();
        pageName = getArguments().getString("pageName");
        childFragmentManager = getChildFragmentManager();
        currentPage = getArguments().getInt("currentPage");

        // Request the items to set on the pager.
        VideoLoader.itemListRequest(videoItems, brightcoveToken, playlistId, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_statepager, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.video_statepager_pager_tablet);

        String hex = Options.get().getWlna().getPalette().getMain().getBackgroundColor();
        // Color.parseColor throws IllegalArgumentException when the configured background string
        // is not a colour it can parse.
        viewPager.setBackgroundColor(Color.parseColor(hex));

        // A new adapter is built each time the view is created and is bound to this fragment's
        // child fragment manager.
        pagerAdapter = new VideoTabletStatePagerAdapter(this, childFragmentManager);
        viewPager.setOnPageChangeListener(new VideoTabletPageChangeListener(this));
        viewPager.setAdapter(pagerAdapter);

        // onSaveInstanceState stores the pager position under "currentPage", so after recreation
        // the saved page wins over the one in the arguments.
        if ((savedInstanceState != null) && (savedInstanceState.getSerializable("currentPage") != null)) {
            currentPage = (int) savedInstanceState.getSerializable("currentPage");
        }
        if (currentPage != -1) {
            viewPager.setCurrentItem(currentPage);
        }

        // Keep every page of the adapter offscreen-loaded
        viewPager.setOffscreenPageLimit(getAdapter().getCount());

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingHelper.stopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.startActivity(getActivity());
        // Reports the combined page name and playlist id each time the fragment resumes; onPause
        // and onConfigurationChanged end the tracking session.
        TrackingHelper.trackCustomAppState(getPageName(), "", playlistId);
    }

    public static ViewPager getViewPager(VideoTabletFragment instance) {
        return instance.viewPager;
    }

    public static PagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public static int getCurrentPage(VideoTabletFragment instance) {
        return instance.currentPage;
    }

    /**
     * Returns the same value it stored so the caller can use it inline.
     */
    public static int setCurrentPage(VideoTabletFragment instance,int current) {
        instance.currentPage=current;

        return current;
    }

    public static ArrayList getFragments(VideoTabletFragment instance) {
        return instance.fragments;
    }

    public static void populateFragments(VideoTabletFragment instance) {
        instance.populateFragments();
    }

    public static ArrayList getVideoItems(VideoTabletFragment instance) {
        return instance.videoItems;
    }

    public static String getBrightcoveToken(VideoTabletFragment instance) {
        return instance.brightcoveToken;
    }

    public static String getPageName(VideoTabletFragment instance) {
        return instance.pageName;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Save the current page
        savedInstanceState.putSerializable("currentPage", viewPager.getCurrentItem());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stop the tracking session for this view
        TrackingHelper.stopActivity();
    }

    /*
    *   This method goes through each fragment that represents a page in the view
    *   and retrieves the appropriate data from a specific item or list of items
    *   from the array of video data.  It also instantiates the appropriate
    *   fragment type.
    */
    private void populateFragments() {
        // Guards against a null list so the inserts below always have a target.
        if (fragments == null) fragments = new ArrayList<>();

        // The page count comes from the static adapter, so it reflects the most recently created
        // view.
        int numPages = pagerAdapter.getCount();

        // The first page is a header fragment, the rest are standard fragments
        for (int i = 0; i < numPages; i++) {
            // try to recover previously destroyed fragment of this page before creating a new
            Fragment currentFrag = getFragmentManager().findFragmentByTag("" + i);
            // No fragment is registered under this page's tag in getFragmentManager, so a new one
            // is built for the page.
            if (currentFrag == null) {
                Bundle pageArgs = new Bundle();
                // This Bundle is set on the new fragment below and replaces the one newInstance
                // put there, so the fragment's arguments end up holding only the item list and,
                // for standard pages, the page index.
                pageArgs.putParcelableArrayList("itemList", videoItems);
                switch (i) {
                    case 0:
                        currentFrag = VideoTabletHeaderFragment.newInstance(videoItems, getPageName(), brightcoveToken);
                        break;
                    default:
                        currentFrag = VideoTabletStandardFragment.newInstance(videoItems, getPageName(), brightcoveToken);
                        // Only standard pages get an index; page 1 gets 1, which
                        // VideoTabletStandardFragment turns into a start at item 7.
                        pageArgs.putInt("currentPageIndex", i);
                        break;
                }
                currentFrag.setArguments(pageArgs);
            }
            // add(i, …) inserts rather than replaces, so calling this again on a filled list
            // shifts the earlier entries right; the cast throws ClassCastException if a recovered
            // fragment does not implement LazyFragmentLoader.
            fragments.add(i, (LazyFragmentLoader) currentFrag);
        }
    }
}
