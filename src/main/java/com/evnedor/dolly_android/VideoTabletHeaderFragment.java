/*
 * Builds the first pager page: a grid of seven containers showing six video cells and an ad slot.
 * onCreateView creates an AdView of 180x150, picks its unit from the DFP options or falls back to
 * "section_front", starts loading the ad and collects the containers in grid order. loadFragments,
 * which onViewStateRestored calls, puts a VideoTabletCellFragment for items 0 to 5 into the first
 * six containers and moves the AdView into the seventh. loadLastCell later fills that seventh
 * container with item 6, and it runs at the end of loadFragments when pendingCellLoad is set. The
 * AdView is paused, resumed and destroyed along with the fragment.
 */
package com.evnedor.dolly_android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.VideoListItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.HeaderAdListener;
import unnamed.LazyFragmentLoader;

public class VideoTabletHeaderFragment extends Fragment implements LazyFragmentLoader {

    public static final String TAG = "VideoTabletHeaderFragment";
    private ArrayList<VideoListItem> items;
    private ArrayList<View> cellContainers;
    private AdView adView;
    private String pageName;
    private String brightcoveToken;
    /**
     * When true, loadFragments ends by calling loadLastCell, which puts item 6 into the ad slot's
     * container.
     */
    private boolean pendingCellLoad = false;

    public VideoTabletHeaderFragment() {
    }

    public static VideoTabletHeaderFragment newInstance(ArrayList<VideoListItem> items, String pageName, String brightcoveToken) {
        VideoTabletHeaderFragment fragment = new VideoTabletHeaderFragment();
        Bundle args = new Bundle();
        args.putSerializable("itemList", items);
        args.putString("pageName", pageName);
        args.putString("brightcoveToken", brightcoveToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read from the Bundle that populateFragments sets on this fragment.
        items = getArguments().getParcelableArrayList("itemList");
        pageName = getArguments().getString("pageName");
        brightcoveToken = getArguments().getString("brightcoveToken");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_header_tablet, container, false);

        String backgroundHex = Options.get().getWlna().getPalette().getMain().getBackgroundColor();
        view.setBackgroundColor(Color.parseColor(backgroundHex));

        // Create the AdView; one left from an earlier view of this fragment is destroyed first.
        if (adView != null) adView.destroy();
        // A new AdView is created on every view creation, so the one placed in the ad slot belongs
        // to the current view.
        adView = new AdView(getActivity());

        // Gives the ad a 180 by 150 size when the view has none set yet.
        if (adView.getAdSize() == null) adView.setAdSize(new AdSize(180, 150));

        Dfp dfp = Options.get().getWlna().getDfp();
        // Default ad unit name, kept if the options chain below is missing or returns an empty
        // value.
        String adUnitInParams = "section_front";
        // Catching NullPointerException covers a null at any step of the options chain, including
        // dfp itself.
        try {
            adUnitInParams = dfp.getPositions().getFront_tablet_180x150_180x430().getAndroidTablet();
        } catch (NullPointerException ex) {
            // Something is null in options -- use default
        }
        // An empty or null value from the options also falls back to "section_front".
        adUnitInParams = (adUnitInParams == null || adUnitInParams.equalsIgnoreCase("")) ? "section_front" : adUnitInParams;

        // With no DFP options the unit name itself is used as the ad unit id; otherwise dfp maps
        // the name to an id.
        if (adView.getAdUnitId() == null) adView.setAdUnitId(dfp != null ? dfp.getAdUnitId(adUnitInParams) : adUnitInParams);
        adView.setAdListener(new HeaderAdListener(this));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The order matters: loadFragments uses list position i as the cell index, and position 6
        // (container 2_1) is the ad slot that loadLastCell also fills.
        cellContainers = new ArrayList<>();
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_0_1));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_0_2));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_1_0));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_1_1));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_1_2));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_2_0));
        cellContainers.add(view.findViewById(R.id.video_header_cell_container_2_1));
        // Tags the root "page0"; standard pages use "page" plus their index.
        view.setTag("page0");

        return view;
    }

    @Override
    public void loadFragments() {
        if (getView() != null) {
            // Stops at seven cells or at the item count; with 3 items only cells 0 to 2 are filled
            // and the AdView is never placed.
            for (int i = 0; i < 7 && i < items.size(); i++) {
                int containerId = cellContainers.get(i).getId();

                // The first six items become cell fragments; index 6 holds the ad instead.
                if (i < 6) {
                    VideoListItem item = items.get(i);
                    String headline = item.videoName;
                    // Only the first cell is shown as the header.
                    boolean isHeader = (i == 0);

                    VideoTabletCellFragment frag = VideoTabletCellFragment.newInstance(pageName, item, headline, brightcoveToken, isHeader);
                    FragmentManager fm = getChildFragmentManager();
                    fm.beginTransaction().replace(containerId, frag).commit();
                    // Runs each commit at once so the child fragment is attached before the next
                    // container is handled.
                    fm.executePendingTransactions();
                } else {
                    FrameLayout adSlot = (FrameLayout) getView().findViewById(containerId);
                    // Clears the slot before adding the AdView so repeated loads do not stack
                    // views.
                    adSlot.removeAllViews();
                    adSlot.addView(adView);
                }
            }
        }

        // This check runs even when there is no view, so a pending last cell is still requested.
        if (pendingCellLoad) loadLastCell();
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        adView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    private void loadLastCell() {
        // Needs at least seven items; with fewer the ad stays in the slot.
        if (items.size() >= 7) {
            int containerId = R.id.video_header_cell_container_2_1;
            VideoListItem item = items.get(6);
            String headline = item.videoName;

            VideoTabletCellFragment frag = VideoTabletCellFragment.newInstance(pageName, item, headline, brightcoveToken, false);
            FragmentManager fm = getChildFragmentManager();
            // Unlike loadFragments, the commit is not forced to run at once, so the cell appears
            // when the manager next runs its transactions.
            fm.beginTransaction().replace(containerId, frag).commit();
        }
    }

    public static void loadLastCell(VideoTabletHeaderFragment instance) {
        instance.loadLastCell();
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setPendingCellLoad(VideoTabletHeaderFragment instance,boolean load) {
        instance.pendingCellLoad=load;

        return load;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Called each time the view is restored, so the child cells and the ad slot are rebuilt
        // every time the view is recreated.
        super.onViewStateRestored(savedInstanceState);
        // anything nested in this fragment could require recreation
        loadFragments();
    }
}
