/*
 * Builds the pager pages after the header: each shows up to twelve video cells. onCreate reads the
 * item list, page index, page name and token from the arguments, and onCreateView collects twelve
 * containers in grid order, tags the view "page" plus its index and sets the background colour.
 * loadFragments takes the slice of items for this page after the header's seven and puts a
 * VideoTabletCellFragment into each container through the child fragment manager. Nothing in this
 * class calls loadFragments, so cells appear only when it is called from outside as the
 * LazyFragmentLoader method.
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

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.VideoListItem;

import java.util.ArrayList;

import unnamed.LazyFragmentLoader;

public class VideoTabletStandardFragment extends Fragment implements LazyFragmentLoader {

    public static final String TAG = "VideoTabletStandardFrag";
    /**
     * The first seven items belong to the header page, so standard pages start after them.
     */
    private static int cellOffset = 7;
    /**
     * Comes from the arguments and must be 1 or more; with 0 the start would be 7 − 12 = −5 and
     * items.get would throw.
     */
    private int pageIndex;
    private ArrayList<VideoListItem> items;
    private ArrayList<View> cellContainers;
    private String pageName;
    private String brightcoveToken;

    public VideoTabletStandardFragment() {
    }

    public static VideoTabletStandardFragment newInstance(ArrayList<VideoListItem> items, String pageName, String brightcoveToken) {
        VideoTabletStandardFragment fragment = new VideoTabletStandardFragment();
        Bundle args = new Bundle();
        args.putSerializable("itemList", items);
        args.putString("pageName", pageName);
        args.putString("brightcoveToken", brightcoveToken);
        // Placeholder index; populateFragments replaces this Bundle with one that holds the real
        // pager index.
        args.putInt("currentPageIndex", 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getArguments().getParcelableArrayList("itemList");
        pageIndex = getArguments().getInt("currentPageIndex");
        pageName = getArguments().getString("pageName");
        brightcoveToken = getArguments().getString("brightcoveToken");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_standard_tablet, container, false);

        // List position is the offset within the page, so the twelve containers must stay in this
        // row-by-row order.
        cellContainers = new ArrayList<>();
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_0_0));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_0_1));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_0_2));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_0_3));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_1_0));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_1_1));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_1_2));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_1_3));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_2_0));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_2_1));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_2_2));
        cellContainers.add(view.findViewById(R.id.video_standard_cell_container_2_3));
        // The tag follows the header's "page0" scheme, for example "page2" for pager index 2.
        view.setTag("page" + pageIndex);

        String hex = Options.get().getWlna().getPalette().getMain().getBackgroundColor();
        view.setBackgroundColor(Color.parseColor(hex));

        return view;
    }

    @Override
    public void loadFragments() {
        // Calculate the first item index shown on this Standard Fragment
        if (getView() != null) {
            // pageIndex must be at least 1, because page 0 is the header. Example: page 1 covers
            // items 7 to 18, and page 2 starts at 19.
            int start = cellOffset + ((pageIndex - 1) * 12);
            // Stops at twelve cells or at the end of the list; with 25 items, page 2 starts at 19
            // and fills only six cells (19 to 24), leaving the other six empty.
            for (int i = start; i < items.size() && i < start + 12; i++) {
                // i − start maps each item to its container, so the first item of the page goes to
                // container 0_0.
                int containerId = cellContainers.get(i - start).getId();
                VideoListItem item = items.get(i);
                String headline = item.videoName;
                VideoTabletCellFragment frag = VideoTabletCellFragment.newInstance(pageName, item, headline, brightcoveToken, false);
                FragmentManager fm = getChildFragmentManager();
                fm.beginTransaction().replace(containerId, frag).commit();
                // Runs each commit at once so each cell is attached before the next one is added.
                fm.executePendingTransactions();
            }
        }
    }
}
