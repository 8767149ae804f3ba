/*
 * Adapts a list of PrestoItem to a ListView and places ad rows at fixed row positions: a banner at
 * row 3 and a medium rectangle at row 15. getCount adds a row for each ad position the list
 * reaches. getItem maps a row back to an item index by subtracting the ad rows at or before it.
 * getItemViewType chooses among the first-story, normal-story and ad layouts. getView binds the
 * rows. Ad rows get a new Google AdView on every bind, and loadAmazonAd, reached through the
 * static loadAmazonAdFor, replaces a row's ad container with an Amazon ad. The metered icon
 * depends on the host MainActivity's access flag.
 */
package com.evnedor.dolly_android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdTargetingOptions;
import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Palette;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.PrestoA9AdListener;
import unnamed.PrestoDfpAdListener;
import unnamed.PrestoViewHolder;

public class PrestoAdapter extends ArrayAdapter<PrestoItem> {

    /**
     * This is the list passed to setItems, not a copy. It stays null until setItems is called, and
     * getCount reports 0 while it is null.
     */
    private List<PrestoItem> items;
    /**
     * Keys are row positions counted with the ad rows included, not item indexes.
     */
    private HashMap<Integer, AdSize> adSizes = new HashMap<Integer, AdSize>();
    /**
     * getView unboxes this value, so it must be non-null.
     */
    private Boolean omitDate;

    /**
     * A static entry point that lets listener classes reach the private loadAmazonAd.
     */
    public static void loadAmazonAdFor(PrestoAdapter adapter, int width, PrestoViewHolder vh, String adUnitId) {
        adapter.loadAmazonAd(width, vh, adUnitId);
    }

    public PrestoAdapter(Context context, Boolean omitDate) {
        // No resource id is passed because getView inflates its own layouts.
        super(context, -1);
        adSizes.put(3, AdSize.BANNER);
        adSizes.put(15, AdSize.MEDIUM_RECTANGLE);
        this.omitDate = omitDate;

    }

    public void setItems(List<PrestoItem> items) {
        this.items = items;
    }

    @Override
    public PrestoItem getItem(int location) {
        if (items == null) {
            return null;
        } else {
            // Example: row 4 has one ad position (3) at or before it, so it maps to item 3. Row 16
            // maps to item 14, and row 2 to item 2. The order in which the keys are visited does
            // not affect the count.
            Set<Integer> adSizePositions = adSizes.keySet();
            int properIndex = location;

            for (int adSizePos : adSizePositions) {
                if (location >= adSizePos) {
                    properIndex--;
                }
            }

            // An ad row also maps to an item index (row 3 gives 2), but getView does not use that
            // item for ad rows.
            return items.get(properIndex);
        }
    }

    /**
     * With false, this returns the adapter's own list. With true, it builds a new list without
     * metered items, and items must already be set.
     */
    public List<PrestoItem> getItems(boolean onlyOpenItems) {
        List<PrestoItem> result = items;

        if (onlyOpenItems) {
            result = new ArrayList<PrestoItem>();

            for (PrestoItem item : items) {
                if (!item.isMetered()) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Adds one row for each ad position below the row count so far. For example, 20 items give 22 rows,
     * 10 items give 11 (banner only), and 3 items give 3.
     * 15 items give 17: the rectangle takes row 15 and the last item row 16.
     */
    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }

        int result = items.size();

        // The total grows inside the loop, so an ad position is counted once earlier ad rows have
        // pushed the total past it.
        for (int adSizePos : adSizes.keySet()) {
            if (adSizePos < result) {
                result++;
            }
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        int result = 1;
        // Row 0 is never an ad because neither ad position is 0.
        if (position == 0) { // this will be the generic prestoitem view
            result = 0;
        } else { // check for ads
            if (adSizes.keySet().contains(position)) {
                result = 2;
            }
        }
        return result;
    }

    public int getLayoutForType(int type) {
        switch (type) {
        case 0:
            return R.layout.list_presto_first;
        case 2:
            return R.layout.list_ad_presto;
        default:
            return R.layout.list_presto;
        }

    }

    @Override
    public int getViewTypeCount() {
        // ListView requires each value from getItemViewType (0 to 2) to be below this count.
        return 3; // front story, normal story, DFP Ad
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrestoItem currentItem = getItem(position);
        PrestoViewHolder viewHolder;

        int type = getItemViewType(position);

        // ListView passes back only recycled views of the same type, so a tagged holder's fields
        // always match the row's type.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(getLayoutForType(type), parent, false);
        }

        viewHolder = (PrestoViewHolder) convertView.getTag();

        if (viewHolder == null) {
            viewHolder = new PrestoViewHolder(this, null);

            switch (type) {
            case 0:
            case 1:
                viewHolder.secondaryImage = (ImageView) convertView.findViewById(R.id.overlayview);
                viewHolder.image = (ImageView) convertView.findViewById(2131689799);
                viewHolder.subtitle = (TextView) convertView.findViewById(R.id.podcast_subtitle);
                viewHolder.title = (TextView) convertView.findViewById(R.id.text_filelist_name);
                viewHolder.detail = (TextView) convertView.findViewById(R.id.textview_detail);
                break;
            case 2:
                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.presto_add_container);
            default:
                break;
            }

            convertView.setTag(viewHolder);
        }

        // Every bind of an ad row builds a new AdView and issues a new request, replacing whatever
        // the container held.
        if (type == 2) { // ad layout
            Dfp dfpOptions = Options.get().getWlna().getDfp();
            String adPositionName = "";
            AdSize adSize = adSizes.get(position);

            // The try covers the chain of nested options. A missing level falls back to
            // "section_front", as does a null or empty name.
            try {
                if (adSize == AdSize.BANNER) {
                    adPositionName = dfpOptions.getPositions().getFront_320x50().getAndroidPhone();
                } else if (adSize == AdSize.MEDIUM_RECTANGLE) {
                    adPositionName = dfpOptions.getPositions().getFront_300x250().getAndroidPhone();
                }
            } catch (NullPointerException e) {
                adPositionName = "section_front";
            }

            if (adPositionName == null || adPositionName.equalsIgnoreCase("")) {
                adPositionName = "section_front";
            }

            String adUnitId = dfpOptions.getAdUnitId(adPositionName);

            Log.d("adinit", "adUnitId: " + adUnitId);

            AdView adView = new AdView(getContext());

            adView.setAdUnitId(adUnitId);

            adView.setAdSize(adSize);
            viewHolder.container.removeAllViews();
            viewHolder.container.addView(adView);
            // The listener receives the size, holder and view, so it can act on this row's
            // container after the load.
            adView.setAdListener(new PrestoDfpAdListener(this, adSize, viewHolder, adView));

            AdRequest adRequest = new AdRequest.Builder().addTestDevice("02D7EBC60BAE98D245C25BC4357A51F6")
                    .addTestDevice("81E5DEBDEE0F1904F58E5F9980776C66").addTestDevice("A08A3052CD051476CFC35C894E86414D")
                    .build();

            adView.loadAd(adRequest);
        } else { // item layout
            Palette palette = Options.get().getWlna().getPalette();
            // The first row's labels overlay its image and use the grid label color. Other rows
            // get the default list background and a subtitle in the main background color.
            if (type == 0) {
                int overlayColor = Color.parseColor(palette.getGridCellTextLabel().getTextColor());

                viewHolder.subtitle.setTextColor(overlayColor);
                viewHolder.title.setTextColor(overlayColor);
                viewHolder.detail.setTextColor(overlayColor);
            } else {
                convertView.setBackgroundColor(getContext().getResources().getColor(R.color.default_list_background));
                viewHolder.subtitle.setTextColor(Color.parseColor(palette.getMain().getBackgroundColor()));
            }

            Picasso.with(getContext()).load(currentItem.getThumbnailUrl()).fit().centerCrop().into(viewHolder.image);

            viewHolder.subtitle.setText(currentItem.getProvider());
            viewHolder.title.setText(currentItem.getHeadline());
            viewHolder.detail.setText(currentItem.getFuzzyTime());

            viewHolder.detail.setVisibility(this.omitDate ? View.GONE : View.VISIBLE);

            // Show the metered icon on items the user has no access to
            boolean isHasAccess = ((MainActivity) getContext()).getHasAccess();
            // The lock icon appears only when subscriptions are enabled, the user lacks access and
            // the item is metered.
            boolean meteredWithoutAccess = Options.get().hasSubscriptions && !isHasAccess && currentItem.isMetered();

            // A null or empty provider name hides the subtitle.
            boolean providerNameExists = currentItem.getProvider() == null || currentItem.getProvider().equalsIgnoreCase("") ? false
                    : true;

            viewHolder.secondaryImage.setVisibility(meteredWithoutAccess ? View.VISIBLE : View.GONE);

            viewHolder.subtitle.setVisibility(providerNameExists ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * A width of exactly 320 selects 320x50, and any other width selects 300x250, so 300 and 728
     * both give 300x250. The context must be an Activity. The container's children are replaced,
     * and the analytics event is tagged before the load starts.
     */
    private void loadAmazonAd(int width, PrestoViewHolder vh, String adUnitId) {
        com.amazon.device.ads.AdSize adSize;
        if (width == 320) {
            Log.d("PrestoAdapter", "amazon 320x50");
            adSize = com.amazon.device.ads.AdSize.SIZE_320x50;
        } else {
            Log.d("PrestoAdapter", "amazon 300x250");
            adSize = com.amazon.device.ads.AdSize.SIZE_300x250;
        }

        AdLayout amazonAd = new AdLayout((Activity) getContext(), adSize);
        AdTargetingOptions adOptions = new AdTargetingOptions();

        vh.container.removeAllViews();
        vh.container.addView(amazonAd);

        amazonAd.setListener(new PrestoA9AdListener(this));

        HashMap<String, String> localyticsAttributes = new HashMap<String, String>();
        localyticsAttributes.put("adUnitId", adUnitId);
        LocalyticsHelper.tagEvent("A9 Ad Loaded", localyticsAttributes);

        amazonAd.loadAd(adOptions);
    }
}
