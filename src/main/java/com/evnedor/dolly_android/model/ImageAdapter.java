/*
 * Backs a grid with one ImageView per gallery photo. Count, item and id come straight from the
 * list it is given. getView reuses a recycled cell or builds a new one at a fixed height, then
 * loads the photo URL into it with Picasso.
 */
package com.evnedor.dolly_android.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnedor.dolly_android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid adapter showing one thumbnail per gallery photo. Positions are indexes into the list it is
 * given, which is the one ImageCenter holds.
 */
public class ImageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PhotoGalleryItem> items;

    public ImageAdapter(Context context, ArrayList<PhotoGalleryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PhotoGalleryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the photo's own id, not its position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new cell gets its size and crop once; a recycled cell already has both.
        if (convertView == null) {
            imageView = new ImageView(context);
            // Full column width with the height from the dimension resource, so every cell is the
            // same size whatever the photo.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.photo_grid_cell_height)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        // Picasso cancels any earlier load aimed at a reused view, so a fast scroll cannot show an
        // old photo; the grey box shows until this one arrives.
        Picasso.with(context).load(getItem(position).getImageUrl()).placeholder(R.drawable.grey_box).fit().centerCrop().into(imageView);
        return imageView;
    }
}
