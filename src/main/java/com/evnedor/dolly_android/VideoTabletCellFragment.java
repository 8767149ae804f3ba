/*
 * Draws one video cell for the tablet layout: a thumbnail, a text block and an optional headline
 * header, colored from the Options palette. newInstance packs the page name, item, headline, token
 * and header flag into the arguments. onCreateView reads them back, fills the views and attaches a
 * click listener to the cell. The item and token fields are set only in onCreateView, so the
 * static getters return null before the view is created. The host activity must be a MainActivity,
 * which supplies hasAccess.
 */
package com.evnedor.dolly_android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Palette;
import com.evnedor.dolly_android.model.VideoListItem;

import unnamed.VideoTabletClickListener;

/**
 * A reusable element that controls how selected items in the VideoFragment are treated.
 */
public class VideoTabletCellFragment extends Fragment {

    public static final String TAG = "VideoTabletCellFragment";
    /**
     * Set in onCreateView from the arguments and read through getVideoListItem.
     */
    private VideoListItem videoListItem;
    private String brightcoveToken;
    /**
     * Copied from the host MainActivity each time the view is created.
     */
    boolean hasAccess;


    /**
     * Provided with all VideoTabletFragment Selection
     * Should provide:
     *  Image URL (thumbnail)
     *  Video ID
     *  Headline
     *  Case for header or not
     *
     * @param pageName        The analytics page name
     * @param videoListItem   The video item to show
     * @param headline        The headline associated with the video
     * @param brightcoveToken The file identifier for the account that has a video for us
     * @param header          Whether the cell is shown as a header
     * @return                A new object created with these args
     */
    public static VideoTabletCellFragment newInstance(String pageName, VideoListItem videoListItem, String headline, String brightcoveToken, boolean header) {
        VideoTabletCellFragment fragment = new VideoTabletCellFragment();
        Bundle args = new Bundle();
        args.putString("pageName", pageName);
        // The item goes in as a Serializable so it travels inside the arguments bundle, which the
        // system keeps when it re-creates the fragment.
        args.putSerializable("videoListItem", videoListItem);
        args.putString("headline", headline);
        args.putString("brightcoveToken", brightcoveToken);
        args.putBoolean("isHeader", header);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoTabletCellFragment() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Get wlna Palette data
        View rootView = inflater.inflate(R.layout.video_tablet_view, container, false);
        // Color.parseColor throws IllegalArgumentException on any palette string below that it
        // can't parse.
        Palette palette = Options.get().getWlna().getPalette();
        RelativeLayout videoContent = (RelativeLayout) rootView.findViewById(R.id.video_item_container);
        DollyNetworkImageView videoImage = (DollyNetworkImageView) rootView.findViewById(R.id.video_thumbnail);
        LinearLayout videoDescriptionContainer = (LinearLayout) rootView.findViewById(R.id.videoTextContainer);
        TextView videoTitle = (TextView) rootView.findViewById(R.id.videoTitle);
        TextView videoSubtitle = (TextView) rootView.findViewById(R.id.videoSubtitle);
        TextView videoDescription = (TextView) rootView.findViewById(R.id.videoSnippet);

        // Fill palette data into View Items
        videoImage.setBackgroundColor(Color.parseColor(
                palette.getGridCellImage().getBackgroundColor()
        ));

        videoTitle.setTextColor(Color.parseColor(
                palette.getGridCellTextLabel().getTextColor()
        ));

        videoSubtitle.setTextColor(Color.parseColor(
                palette.getGridCellTextLabel().getTextColor()
        ));

        videoDescription.setTextColor(Color.parseColor(
                palette.getGridCellTextLabel().getTextColor()
        ));

        videoDescriptionContainer
                .setBackgroundColor(Color.parseColor(
                        palette.getGridCellTextBlock().getBackgroundColor()
                ));

        videoDescriptionContainer.setAlpha(
                palette.getGridCellTextBlock().getAlpha()
        );

        // The cast throws ClassCastException if another activity hosts the fragment.
        hasAccess = ((MainActivity)getActivity()).getHasAccess();
        Bundle args = getArguments();

        String pageName = args.getString("pageName");

        videoListItem = (VideoListItem)getArguments().getSerializable("videoListItem");


        String headline = args.getString("headline");
        brightcoveToken = getArguments().getString("brightcoveToken");

        boolean header = args.getBoolean("isHeader");

        // Throws NullPointerException if the arguments held no item.
        videoImage.setStoredUrl(videoListItem.imgUrl);

        // The item and token fields are already set, so the static getters return them when a
        // click arrives.
        videoContent.setOnClickListener(new VideoTabletClickListener(this, pageName));

        // A header cell hides the description block and shows the headline in grey in the header;
        // any other cell shows the headline as its subtitle.
        if (header) {
            LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.headerLayout);
            TextView headerTitle = (TextView) rootView.findViewById(R.id.headline);
            String headlineText = args.getString("headline");

            headerTitle.setText(headlineText);
            headerTitle.setTextColor(getResources().getColor(R.color.grey_background));

            videoDescriptionContainer.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            videoSubtitle.setText(headline);
        }
        return rootView;
    }

    public static VideoListItem getVideoListItem(VideoTabletCellFragment fragment) {
        return fragment.videoListItem;
    }

    public static String getBrightcoveToken(VideoTabletCellFragment fragment) { return fragment.brightcoveToken; }

}
