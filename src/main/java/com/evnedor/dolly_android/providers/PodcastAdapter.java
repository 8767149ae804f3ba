/*
 * Shows PodcastItems as rows with a Picasso-loaded image, title, publication date and a cleaned-up
 * duration, and highlights the one item marked as currently playing. The caller sets that item
 * through setCurrentlyPlayingItem. Only getView reads it, so the highlight changes on screen only
 * when rows are redrawn. Each row gets either the tinted play icon and grey background or the
 * plain icon and white background.
 */
package com.evnedor.dolly_android.providers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PodcastItem;
import com.evnedor.dolly_android.utils.HumanReadableUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PodcastAdapter extends ArrayAdapter<PodcastItem> {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat( "MMMM d, yyy 'at' h:mm a", Locale.getDefault() );

    private PodcastItem currentlyPlayingItem;

    private final Drawable selectedDrawable, normalDrawable;

    private int selectedColor, unselectedColor;

    public PodcastAdapter(Context context, List<PodcastItem> items) {
        super(context, -1, items);
        // Color.parseColor throws IllegalArgumentException on a malformed palette string, so a bad
        // menu color makes the constructor fail.
        int headerColor = Color.parseColor(Options.get().getWlna().getPalette().getMenu().getBackgroundColor());
        normalDrawable = ContextCompat.getDrawable(context, R.drawable.play_icon);
        // mutate() gives this copy its own drawable state, so the tint below does not also tint
        // normalDrawable or other play_icon drawables sharing that state.
        selectedDrawable = ContextCompat.getDrawable(context, R.drawable.play_icon).mutate();
        selectedDrawable.setColorFilter(headerColor, PorterDuff.Mode.SRC_IN);

        // White marks ordinary rows and light grey marks the playing row.
        unselectedColor = Color.parseColor("#FFFFFF");
        selectedColor = Color.parseColor("#E6E6E6");
    }

    public PodcastItem getCurrentlyPlayingItem() {
        return currentlyPlayingItem;
    }

    public void setCurrentlyPlayingItem(PodcastItem item) {
        this.currentlyPlayingItem = item;
    }

    @Override
    public View getView(int position, final  View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null)  {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.podcast_list_item, parent, false);
        }

        final ImageView image = (ImageView) v.findViewById(R.id.podcast_image);
        final ImageView playButton = (ImageView) v.findViewById(R.id.play_button);
        final TextView headline = (TextView) v.findViewById(R.id.podcast_headline_text);
        final TextView date = (TextView) v.findViewById(R.id.inbox_date_text);
        final TextView time = (TextView) v.findViewById(R.id.podcast_time_text);

        final PodcastItem item = getItem(position);

        // fit() waits until the ImageView is measured before resizing, and centerCrop fills it
        // without distortion.
        Picasso.with(getContext()).load(item.image.url).fit().centerCrop().into(image);
        headline.setText(item.title);

        // Only a leading "00:" is stripped, once: "1800" has no prefix and parses as 1800 seconds
        // for durationToHuman, while "00:12:34" becomes "12:34", which fails to parse and is shown
        // as is.
        String durationDisplay = item.duration.replaceFirst("^00:", "");
        try {
            int seconds = Integer.parseInt(durationDisplay);
            durationDisplay = HumanReadableUtils.durationToHuman(seconds);
        } catch (NumberFormatException ignored) {
            // String must not have actually been an int. Just display the raw string
        }

        time.setText(durationDisplay);
        date.setText(dateFormat.format(item.pubDate));

        // Both branches set the visibility so a recycled row hidden for a "0" duration becomes
        // visible again for the next item.
        if("0".equals(durationDisplay)) {
           time.setVisibility(View.GONE);
        }  else {
            time.setVisibility(View.VISIBLE);
        }

        // This is reference equality, so an equal but distinct PodcastItem instance is not
        // highlighted.
        boolean currentlyPlaying = item == currentlyPlayingItem;

        playButton.setImageDrawable(currentlyPlaying ? selectedDrawable : normalDrawable);
        v.setBackgroundColor(currentlyPlaying ? selectedColor : unselectedColor);


        return v;
    }

}
