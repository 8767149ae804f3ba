package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrestoAdListener;

/**
 * One page of the tablet front: the header page (position 0) has 7 cells, the last of them an ad
 * slot over its story; standard pages have 12 cells. Cells show the items from startIndex on.
 */
public class PrestoTabletContainerFragment extends Fragment {
    public static final String TAG = "PrestoTabletContainer";
    private static final int[] HEADER_ROWS = { 1, 3, 3 };
    private static final int[] STANDARD_ROWS = { 4, 4, 4 };

    private ArrayList<PrestoItem> items;
    private int position;
    private int startIndex;
    private FrontItem frontItem;
    private final List<FrameLayout> cells = new ArrayList<FrameLayout>();

    public static Fragment newInstance(List<PrestoItem> items, int position, int startIndex, FrontItem frontItem) {
        PrestoTabletContainerFragment fragment = new PrestoTabletContainerFragment();
        Bundle args = new Bundle();
        args.putSerializable("items", new ArrayList<PrestoItem>(items));
        args.putInt("position", position);
        args.putInt("startIndex", startIndex);
        args.putSerializable("frontItem", frontItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = (ArrayList<PrestoItem>) getArguments().getSerializable("items");
        position = getArguments().getInt("position");
        startIndex = getArguments().getInt("startIndex");
        frontItem = (FrontItem) getArguments().getSerializable("frontItem");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = (LinearLayout) inflater.inflate(R.layout.fragment_presto_tablet_page, container, false);
        cells.clear();
        for (int rowSize : position == 0 ? HEADER_ROWS : STANDARD_ROWS) {
            LinearLayout row = new LinearLayout(getActivity());
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int i = 0; i < rowSize; i++) {
                FrameLayout cell = (FrameLayout) inflater.inflate(R.layout.fragment_presto_tablet_cell, row, false);
                row.addView(cell);
                cells.add(cell);
            }
        }
        bindCells();
        if (position == 0) {
            loadAd(cells.get(cells.size() - 1));
        }
        return rows;
    }

    /**
     * Fills each cell with its item, or hides it past the end of the list; locks follow the access.
     */
    public void bindCells() {
        if (getActivity() == null) {
            return;
        }
        boolean hasAccess = ((MainActivity) getActivity()).getHasAccess();
        for (int i = 0; i < cells.size(); i++) {
            FrameLayout cell = cells.get(i);
            final int index = startIndex + i;
            if (index >= items.size()) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            PrestoItem item = items.get(index);
            ((TextView) cell.findViewById(R.id.article_headline)).setText(item.getHeadline());
            ((TextView) cell.findViewById(R.id.article_byline)).setText(item.getProvider());
            ((TextView) cell.findViewById(R.id.article_excerpt)).setText(item.getSection());
            ((TextView) cell.findViewById(R.id.article_kicker)).setText(item.getFuzzyTime());
            cell.findViewById(R.id.article_kicker).setVisibility(frontItem.shouldOmitDate() ? View.GONE : View.VISIBLE);
            cell.findViewById(R.id.fly_train).setVisibility(
                    Options.get().hasSubscriptions && !hasAccess && item.isMetered() ? View.VISIBLE : View.GONE);
            if (item.getThumbnailUrl() != null && !item.getThumbnailUrl().isEmpty()) {
                Picasso.with(getActivity()).load(item.getThumbnailUrl()).fit().centerCrop().into((ImageView) cell.findViewById(R.id.anim_image));
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(index);
                }
            });
        }
    }

    /**
     * A tap does what a tap on the phone list does: the subscribe dialog for a metered story
     * without access, the gallery screen for a gallery, else the story pager.
     */
    private void openItem(int index) {
        PrestoItem item = items.get(index);
        boolean hasAccess = ((MainActivity) getActivity()).getHasAccess();
        if (!hasAccess && item.isMetered()) {
            SubscribeFragment.newInstance(item).show(getActivity().getSupportFragmentManager(), "subscribe_fragment_dialog");
            return;
        }
        LocalyticsHelper.tagEvent("Opened Article", item.getLocalyticsValues());
        Fragment next;
        if (item.getJsonType().equalsIgnoreCase("gallery")) {
            next = PhotoGalleryFragment.newInstance(frontItem, item);
        } else {
            TrackingHelper.startActivity(getActivity());
            TrackingHelper.trackCustomAppState(frontItem.getTracking() + "|" + item.getHeadline() + "|" + item.getUrl(), item.getByline(),
                    Integer.toString(item.getId()));
            List<PrestoItem> articles = new ArrayList<PrestoItem>();
            for (PrestoItem article : items) {
                if (hasAccess || !article.isMetered()) {
                    articles.add(article);
                }
            }
            next = WebViewPagerFragment.getInstance(articles, frontItem, articles.indexOf(item));
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_left_enter,
                        R.anim.fragment_slide_right_exit).replace(R.id.within_app_fragment, next).addToBackStack(null).commit();
    }

    private void loadAd(FrameLayout cell) {
        Dfp dfp = Options.get().getWlna().getDfp();
        String adPositionName = null;
        if (dfp.getPositions().getFront_tablet_180x150_180x430() != null) {
            adPositionName = dfp.getPositions().getFront_tablet_180x150_180x430().getAndroidTablet();
        }
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(dfp.getAdUnitId(adPositionName == null || adPositionName.isEmpty() ? "section_front" : adPositionName));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new PrestoAdListener(this, cell, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
