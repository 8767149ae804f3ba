/*
 * Supplies ListView rows for a list of VideoListItem objects, drawing the list's first item as a
 * large featured row and every other item as a compact thumbnail row. getView inflates a fresh row
 * on each call and sizes the image for the screen. It builds the image address with UrlBuilder and
 * hands it to Volley's shared ImageLoader through a NetworkImageView. The featured row takes its
 * colors from the palette in Options. The list given to the constructor is shared with
 * ArrayAdapter and the caller, so changes to it show after notifyDataSetChanged.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Palette;
import com.evnedor.dolly_android.model.VideoListItem;
import com.evnedor.dolly_android.utils.VolleySingleton;
import com.newspress.minimography.ImageSize;
import com.newspress.minimography.UrlBuilder;

import java.util.List;

import unnamed.VideoListViewHolder;

public class VideoListAdapter extends ArrayAdapter<Object> {

    public static final String TAG = "VideoListAdapter";

    /**
     * The same list object that was given to ArrayAdapter; getCount and getView read it directly.
     */
    private List<VideoListItem> items;

    /**
     * Holds the item drawn with the featured layout; volatile makes a write from one thread
     * visible to reads from others.
     */
    private volatile VideoListItem featuredItem;

    private MainActivity activity;

    public VideoListAdapter(MainActivity context, int resource, List objects) {
        super(context, resource, objects);
        this.items = objects;
        this.activity = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    @SuppressWarnings("deprecation") @Override public View getView(int position, View convertView, ViewGroup parent) {
        VideoListItem listItem = items.get(position);
        VideoListViewHolder holder = new VideoListViewHolder(this, null);
        final View v;
        String imageURL;

        // ListView calls getView only when getCount is above 0, so items.get(0) exists here.
        // The featured item follows the list's first item, also after the list changes.
        if (featuredItem != items.get(0)) {
           featuredItem = items.get(0);
        }

        Palette palette = Options.get().getWlna().getPalette();

        // featuredItem is compared by reference, and here it is always the list's first item.
        if (listItem == featuredItem) {
            if (featuredItem != items.get(0)) {
                featuredItem = items.get(0);
                notifyDataSetChanged();
            }
            v = LayoutInflater.from(getContext())
                    .inflate(R.layout.video_list_featured_item, parent, false);
            // Example: a display 1080 px wide gives a height of Math.round(1080 × 1.33333333) =
            // 1440, a 3:4 image that fills the screen width.
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width;
            int height;
            width = size.x;
            height = Math.round(width * 1.33333333f);
            ImageSize imageSize = new ImageSize(width, height);
            imageURL = UrlBuilder.buildUrl(listItem.imgUrl, null  , imageSize, 80);

            holder.image = (NetworkImageView) v.findViewById(R.id.videoListImage);
            holder.title = (TextView) v.findViewById(R.id.videoListTitle);
            holder.container = (LinearLayout) v.findViewById(R.id.videoListTextContainer);
            holder.subtitle = (TextView) v.findViewById(R.id.videoListSubtitle);

            // Color.parseColor throws IllegalArgumentException if any of these palette strings is
            // not a color it can parse.
            String backgroundColor = palette.getGridCellTextBlock().getBackgroundColor();
            String textColor = palette.getGridCellTextLabel().getTextColor();
            float alpha = palette.getGridCellTextBlock().getAlpha();

            holder.subtitle.setTextColor(Color.parseColor(textColor));
            holder.title.setTextColor(Color.parseColor(textColor));
            holder.container.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.container.setAlpha(alpha);
            holder.title.setAlpha(1);
        } else {
            v = LayoutInflater.from(getContext())
                    .inflate(R.layout.video_list_item, parent, false);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();

            // Thumbnails are 80 × 60 dp converted to pixels with +0.5 rounding; at density 2.0
            // that is 160 × 120 px, and at density 1.5 it is 120 × 90 px.
            int width = (int) (80 * dm.density + 0.5);
            int height = (int) (60 * dm.density + 0.5);

            ImageSize imageSize = new ImageSize(width, height);
            imageURL = UrlBuilder.buildUrl(listItem.imgUrl, null  , imageSize, 80);

            holder.image = (NetworkImageView) v.findViewById(R.id.videoListImage);
            holder.title = (TextView) v.findViewById(R.id.videoListTitle);
            holder.subtitle = (TextView) v.findViewById(R.id.videoListSubtitle);
        }

        // Stores the holder as the row's tag, so code holding the row can reach its image and text
        // views.
        v.setTag(holder);

        // Load the image with Volley
        ImageLoader imageLoader = VolleySingleton.getInstance(getContext()).getImageLoader();
        // The image loads in the background, and the view shows it when it arrives.
        holder.image.setImageUrl(imageURL, imageLoader);

        // Setting the title
        holder.title.setText(listItem.videoName);

        return v;
    }

}
