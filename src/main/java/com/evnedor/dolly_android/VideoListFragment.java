/*
 * Shows a playlist of videos as a list, with a banner ad below it. onCreate reads the token,
 * playlist id and page name from the arguments, creates the empty items and videos lists, and
 * starts an asynchronous playlist lookup whose result goes to VideoListPlaylistListener.
 * onCreateView then binds items to a new VideoListAdapter and sets up the ad. The static accessors
 * let code outside the class, given a fragment, reach its lists, adapter, token and page name.
 * onResume and onPause start and stop tracking with the page name and playlist id.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brightcove.player.media.Catalog;
import com.brightcove.player.model.Video;
import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.VideoListItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoListAdListener;
import unnamed.VideoListItemClickListener;
import unnamed.VideoListPlaylistListener;

public class VideoListFragment extends Fragment {

    public static final String TAG = "PrestoVideoFragment";
    
    /**
     * Null until onCreateView runs, so getAdapter returns null before then.
     */
    private VideoListAdapter videoAdapter;

    /**
     * Created once in onCreate and handed to the adapter in onCreateView, so the adapter and this
     * fragment share one list.
     */
    private List<VideoListItem> items;

    private List<Video> videos;

    private String brightcoveToken;

    private String pageName;

    private String searchUrlBase = "http://api.brightcove.com/services/library?command=search_videos&token=";

    public static VideoListFragment newInstance(String brightcoveToken, String playlistId, String pageName) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("pageName", pageName);
        args.putString("brightcoveToken", brightcoveToken );
        args.putString("playlistID", playlistId);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoListFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment gets no onOptionsItemSelected calls, including the one for
        // the ActionBar home button.
        setHasOptionsMenu(true);
        brightcoveToken = getArguments().getString("brightcoveToken");
        String playlistId = getArguments().getString("playlistID");
        searchUrlBase = searchUrlBase + brightcoveToken;
        items = new ArrayList<>();
        videos = new ArrayList<>();
        // Example: the page name "home" gives "home|video_playlist|"; a missing page name gives
        // "null|video_playlist|".
        pageName = getArguments().getString("pageName") + "|video_playlist|";
        Catalog catalog = new Catalog(brightcoveToken);
        // Returns at once; the playlist reaches the listener later, at a time set by the library.
        catalog.findPlaylistByID(playlistId, new VideoListPlaylistListener(this));

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_list_fragment, container, false);

        ListView videoList = (ListView) rootView.findViewById(R.id.videoList);

        // The featured-row layout id is only the resource passed to ArrayAdapter; getView picks
        // its own layout for each row.
        videoAdapter = new VideoListAdapter((MainActivity) getActivity(), R.layout.video_list_featured_item, items);

        videoList.setAdapter(videoAdapter);

        videoList.setOnItemClickListener(new VideoListItemClickListener(this));


        Dfp dfpSettings = Options.get().getWlna().getDfp();
        String frontSection;
        // The catch covers a null dfpSettings or a null anywhere in the chain, and every such case
        // falls back to "section_front".
        try {
            frontSection = dfpSettings.getPositions().getFront_320x50().getAndroidPhone();
        } catch (NullPointerException npe) {
            frontSection = "section_front";
        }

        // A null or empty name read from the settings also falls back to "section_front".
        if (frontSection == null || frontSection.equalsIgnoreCase("")) {
            frontSection = "section_front";
        }
        // With no Dfp settings, the section name itself is used as the ad unit id, for example
        // "section_front".
        String adUnitId = dfpSettings != null ? dfpSettings.getAdUnitId(frontSection) : frontSection;
        AdView adView = new AdView(this.getActivity());
        adView.setAdUnitId(adUnitId);

        // SMART_BANNER sizes the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new VideoListAdListener(this, rootView));

        LinearLayout adViewLayout = (LinearLayout) rootView.findViewById(R.id.videoListAdHolder);

        adViewLayout.setBackgroundColor(getResources().getColor(R.color.common_black));

        adViewLayout.addView(adView);

        // Requests from the listed test devices receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("02D7EBC60BAE98D245C25BC4357A51F6")
                .addTestDevice("81E5DEBDEE0F1904F58E5F9980776C66")
                .addTestDevice("A08A3052CD051476CFC35C894E86414D")
                .build();

        adView.loadAd(adRequest);

        return rootView;
    }

    @Override public void onPause() {
        super.onPause();
        TrackingHelper.stopActivity();
    }

    @Override public void onResume() {
        super.onResume();

        String playlistID = getArguments().getString("playlistID");
        TrackingHelper.startActivity(getActivity());
        TrackingHelper.trackCustomAppState(pageName, "",
                playlistID);
    }

    /**
     * Listens for presses of the back button in the upper left of the ActionBar
     * Returns to previous View
     *
     * @param item    The item that is selected
     * @return        true if the back button was handled, otherwise the result of the super method
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Pops the back stack of the fragment manager that hosts this fragment.
                getFragmentManager().popBackStack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public static List getVideos(VideoListFragment fragment) {
        return fragment.videos;
    }

    /**
     * Replaces the list reference and returns the new list; the adapter keeps showing items, not
     * videos.
     */
    public static List setVideos(VideoListFragment fragment, List videos) {
        fragment.videos = videos;
        return fragment.videos;
    }

    public static List getItems(VideoListFragment fragment) {
        return fragment.items;
    }

    public static VideoListAdapter getAdapter(VideoListFragment fragment) {return fragment.videoAdapter;}

    public static String getBrightcoveToken(VideoListFragment fragment) { return fragment.brightcoveToken; }

    public static String getPageName(VideoListFragment fragment) { return  fragment.pageName; }

}
