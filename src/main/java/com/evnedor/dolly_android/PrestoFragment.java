/*
 * Shows stories from one or more Presto feeds, kept to galleries or non-galleries depending on the
 * loader, with banner requests sent for the front item. newInstance packs the feed URLs, providers
 * and front item into the arguments. onCreate restores them from the arguments, then from the
 * saved state. onCreateView requests banners through Volley, builds a new adapter, and either
 * reuses the saved filtered items or starts PrestoDataProvider.loadPrestoData with this fragment
 * as the listener. onPrestoItemsLoaded filters the loaded items into the adapter. MainActivity
 * login changes, received between onStart and onStop, redraw the rows so the metered icons update.
 * Seen banner event IDs are stored in SharedPreferences, and static accessors expose the state to
 * the listener classes.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evnedor.dolly_android.listeners.ILoginStatusListener;
import com.evnedor.dolly_android.model.BannerItem;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.providers.PrestoDataProvider;
import com.evnedor.dolly_android.providers.PrestoDataProvider.IPrestoDataListener;
import com.evnedor.dolly_android.utils.GsonRequest;
import com.evnedor.dolly_android.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.PrestoBannerErrorListener;
import unnamed.PrestoBannerResponseListener;
import unnamed.PrestoFrontClickListener;
import unnamed.PrestoHideClickListener;
import unnamed.PrestoItemClickListener;

public class PrestoFragment extends Fragment implements ILoginStatusListener, PrestoDataProvider.IPrestoDataListener {

    /**
     * Each instance keeps its own, replaced by every onCreateView; getAdapter(fragment) returns its own, not the one from
     * the most recently created view of any instance.
     */
    private PrestoAdapter adapter;
    private ListView listView;
    /**
     * One entry per feed URL, restored from the arguments or the saved state.
     */
    private ArrayList<String> feedUrls;
    private ArrayList<String> providers;
    private FrontItem frontItem;
    /**
     * Saved with the instance state so that a recreated view skips the network load.
     */
    private ArrayList<PrestoItem> filteredItems;
    /**
     * True only when the loader is exactly "PrestoPhotoLoader", compared case-sensitively. When
     * true, only gallery items are kept.
     */
    private boolean photoLoader;
    private TextView firstLabel, secondLabel;
    private RelativeLayout headerLayout;
    /**
     * Written and read through the static setBanner and getBanner.
     */
    private BannerItem banner;
    private FrameLayout bannerContainer;

    public static final String KEY_FEED_URLS = "feedUrls";
    public static final String KEY_PROVIDERS = "providers";
    public static final String TAG = "PrestoFragment";

    /**
     * The factory method for PrestoFragment.
     * 
     * @param frontItem
     *            The item and any associated data that generated this fragment from a json file
     * @return A new instance of PrestoFragment
     */
    public static PrestoFragment newInstance(FrontItem frontItem) {
        PrestoFragment fragment = new PrestoFragment();

        String[] providerStringArray = frontItem.getCompanies();

        if (providerStringArray == null) {
            // Fall back to a single empty provider
            providerStringArray = new String[] { "" };
        }

        String[] feedUrlStringArray;

        // The loader name is compared ignoring case. A multi loader takes every URL from getUrls,
        // so two URLs give two feeds. Any other loader uses only getUrl.
        if (frontItem.getLoader().equalsIgnoreCase("MultiPrestoLoader")) {
            Object[] feedUrlArray = frontItem.getUrls();

            // Copy the Object[] of urls into a String[]
            feedUrlStringArray = new String[feedUrlArray.length];
            for (int i = 0; i < feedUrlArray.length; i++) {
                // Every element must be a String, or this cast throws ClassCastException.
                feedUrlStringArray[i] = (String) feedUrlArray[i];
            }
        } else {
            feedUrlStringArray = new String[] { frontItem.getUrl() };
        }

        ArrayList<String> feedUrlArrayList = new ArrayList<String>(Arrays.asList(feedUrlStringArray));
        ArrayList<String> providerArrayList = new ArrayList<String>(Arrays.asList(providerStringArray));

        Bundle args = new Bundle();
        args.putStringArrayList(KEY_FEED_URLS, new ArrayList<String>(feedUrlArrayList));
        args.putStringArrayList(KEY_PROVIDERS, providerArrayList == null ? null : new ArrayList<String>(providerArrayList));
        args.putSerializable("frontItem", frontItem);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null bundle changes nothing. A non-null bundle must contain a front item, because
     * getLoader is called on it. Keys missing from the bundle set their fields to null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedUrls = savedInstanceState.getStringArrayList(KEY_FEED_URLS);
            providers = savedInstanceState.getStringArrayList(KEY_PROVIDERS);
            frontItem = (FrontItem) savedInstanceState.getSerializable("frontItem");

            photoLoader = frontItem.getLoader().equals("PrestoPhotoLoader");

            filteredItems = (ArrayList<PrestoItem>) savedInstanceState.getSerializable("filteredItems");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments hold no filtered items, so filteredItems is null after the first call. The
        // saved state, applied second, then supplies any stored items.
        restoreState(getArguments());
        restoreState(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            frontItem = (FrontItem) savedInstanceState.getSerializable("frontItem");
        }
    }

    /**
     * Saves the feed URLs, providers, front item and filtered items so the fragment can be restored.
     * @param savedInstanceState The bundle to fill with state data
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // These are the same keys restoreState reads, so a recreated fragment gets back feeds,
        // providers, front item and items.
        savedInstanceState.putStringArrayList(KEY_FEED_URLS, feedUrls);
        savedInstanceState.putStringArrayList(KEY_PROVIDERS, providers);
        savedInstanceState.putSerializable("frontItem", frontItem);
        savedInstanceState.putSerializable("filteredItems", filteredItems);
        
    }

    /**
     * Loads the IDs of seen banner events saved under the EVENT_IDS key of the banner_file SharedPreferences and
     * converts them from String to Integer.
     * 
     * @return List<Integer> List of the Integer IDs of seen banner events
     */
    private List<Integer> loadEventIds() {
        // The stored set has no order, so neither does the returned list. A stored value that is
        // not numeric makes Integer.valueOf throw NumberFormatException.
        Set<String> seenEventSet = getActivity().getSharedPreferences("banner_file", Context.MODE_PRIVATE).getStringSet("EVENT_IDS",
                new HashSet<String>());
        List<Integer> events = new ArrayList<Integer>(seenEventSet.size());

        for (String id : seenEventSet) {
            Integer eventId = Integer.valueOf(id);
            events.add(eventId);
        }

        return events;
    }

    /**
     * Adds an event ID to the seen events set in the banner_file SharedPreferences under the key EVENT_IDS.
     */
    private void saveEventId(int eventId) {
        SharedPreferences prefs = getActivity().getSharedPreferences("banner_file", Context.MODE_PRIVATE);
        // Copy the stored set; the instance returned by getStringSet must not be modified
        Set<String> seenEventSet = new HashSet<String>(prefs.getStringSet("EVENT_IDS", new HashSet<String>()));
        // Saving an ID that is already stored changes nothing because the set drops duplicates.
        // apply writes to disk asynchronously.
        seenEventSet.add(String.valueOf(eventId));

        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("EVENT_IDS", seenEventSet);
        editor.apply();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same bundle onCreate used, so it restores the same values again.
        restoreState(savedInstanceState);
        View fragmentPresto = inflater.inflate(R.layout.fragment_presto, container, false);

        headerLayout = (RelativeLayout) fragmentPresto.findViewById(R.id.whats_up_header);
        bannerContainer = (FrameLayout) fragmentPresto.findViewById(R.id.banner_container);
        secondLabel = (TextView) fragmentPresto.findViewById(R.id.whats_up_second_label);
        firstLabel = (TextView) fragmentPresto.findViewById(R.id.whats_up_first_label);
        ImageButton buttonCancel = (ImageButton) fragmentPresto.findViewById(R.id.button_cancel);

        headerLayout.setOnClickListener(new PrestoFrontClickListener(this));
        buttonCancel.setOnClickListener(new PrestoHideClickListener(this));

        // Each view creation sends one request per banner URL. PrestoBannerResponseListener
        // receives each parsed BannerItem.
        if (frontItem.getBanners() != null) {
            for (String requestUrl : frontItem.getBanners()) {
                requestBanner(requestUrl);
            }
        }

        // A new adapter is built for each view and replaces the previous one in the field.
        adapter = new PrestoAdapter(getActivity(), frontItem.shouldOmitDate());
        listView = (ListView) fragmentPresto.findViewById(R.id.listview_presto);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PrestoItemClickListener(this, null));

        // Reuse restored items if there are any, otherwise load them from the feeds
        if (filteredItems != null && filteredItems.size() > 0) {
            adapter.setItems(filteredItems);
            adapter.notifyDataSetChanged();
        } else {
            PrestoDataProvider.loadPrestoData(getActivity(), feedUrls, providers, this);
        }

        return fragmentPresto;
    }

    private void requestBanner(String requestUrl) {
        RequestQueue queue = VolleySingleton.getInstance(getActivity()).getRequestQueue();

        GsonRequest<BannerItem> request = new GsonRequest<BannerItem>(Request.Method.GET, requestUrl, BannerItem.class, null, null, null,
                new PrestoBannerResponseListener(this), new PrestoBannerErrorListener(this));

        queue.add(request);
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
        TrackingHelper.trackCustomAppState(frontItem.getTracking());
    }

    @Override
    public void onPrestoItemsLoaded(ArrayList<PrestoItem> prestoItems) {
        // Each load builds a new list, which replaces the adapter's list.
        filteredItems = new ArrayList<PrestoItem>();

        for (PrestoItem prestoItem : prestoItems) {
            // Keeps an item when its gallery flag equals photoLoader. With photoLoader false, a
            // "gallery" item is dropped and any other type is kept. With photoLoader true, the
            // reverse holds.
            if (photoLoader == prestoItem.getJsonType().equalsIgnoreCase("gallery")) {
                filteredItems.add(prestoItem);
            }
        }
        adapter.setItems(filteredItems);

        Log.d(TAG, "The number of prestoItems is :" + prestoItems.size());
        Log.d(TAG, "The number of filteredPrestoItems is :" + filteredItems.size());

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPrestoLoadException(String message) {
        // The load callback can arrive after the fragment has detached, when getActivity returns
        // null.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoginStatusChanged(boolean hasAccess) {
        // Redrawing the rows makes each one read the new access flag again for its metered icon.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).addLoginStatusListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).removeLoginStatusListener(this);
    }

    public static RelativeLayout getHeaderLayout(PrestoFragment fragment) {
        return fragment.headerLayout;
    }

    public static PrestoAdapter getAdapter(PrestoFragment fragment) {
        return fragment.adapter;
    }

    public static BannerItem setBanner(PrestoFragment fragment, BannerItem value) {
        return fragment.banner = value;
    }

    public static void saveEventIdFor(PrestoFragment fragment, int eventId) {
        fragment.saveEventId(eventId);
    }

    public static BannerItem getBanner(PrestoFragment fragment) {
        return fragment.banner;
    }

    /**
     * Reads SharedPreferences on every call and returns Integer IDs in a raw List.
     */
    public static List getEventIds(PrestoFragment fragment) {
        return fragment.loadEventIds();
    }

    public static TextView getFirstLabel(PrestoFragment fragment) {
        return fragment.firstLabel;
    }

    public static TextView getSecondLabel(PrestoFragment fragment) {
        return fragment.secondLabel;
    }

    public static FrontItem getFrontItem(PrestoFragment fragment) {
        return fragment.frontItem;
    }
}
