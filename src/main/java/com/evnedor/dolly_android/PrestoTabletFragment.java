/*
 * Shows a Presto front on tablets as a ViewPager whose adapter is built here and handed this
 * fragment. The adapter can read the fragment's state through the static getters. onCreate reads
 * the front from the arguments, and onCreateView builds the pager and starts a feed load only when
 * nothing is loaded yet. The load callback filters the items and refreshes the adapter. A login
 * change updates the access flag and rebinds the cells of every container page. The login listener
 * is registered only between onStart and onStop, and tracking runs only between onResume and
 * onPause.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evnedor.dolly_android.listeners.ILoginStatusListener;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.providers.PrestoDataProvider;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrestoTabletPagerAdapter;

/**
 * The tablet form of a Presto front: the front's items in pages of cells, a header page first and
 * standard pages after it.
 */
public class PrestoTabletFragment extends Fragment implements ILoginStatusListener, PrestoDataProvider.IPrestoDataListener {
    /**
     * Log tag of this fragment.
     */
    public static final String TAG = "PrestoTabletFragment";

    /**
     * Read from the arguments in onCreate; used for the gallery filter and for tracking.
     */
    private FrontItem frontItem;
    /**
     * Null until the first load finishes; it is kept across view re-creation, which stops a second
     * load.
     */
    private ArrayList<PrestoItem> loadedItems;
    /**
     * Copied from the activity when the view is built, then updated by each login change.
     */
    private boolean accessGranted;
    private PrestoTabletPagerAdapter pagerAdapter;

    /**
     * Takes the same arguments as PrestoFragment: the front's feed URLs, providers and the front.
     */
    public static PrestoTabletFragment newInstance(FrontItem frontItem) {
        PrestoTabletFragment fragment = new PrestoTabletFragment();
        // Builds a PrestoFragment only to borrow its argument bundle, so the frontItem, feed URL
        // and provider keys read below match the phone form exactly.
        fragment.setArguments(PrestoFragment.newInstance(frontItem).getArguments());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frontItem = (FrontItem) getArguments().getSerializable("frontItem");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_presto_tablet, container, false);
        // The host must be MainActivity; any other activity makes this cast throw.
        accessGranted = ((MainActivity) getActivity()).getHasAccess();
        pagerAdapter = new PrestoTabletPagerAdapter(this, getChildFragmentManager());
        ((ViewPager) view.findViewById(R.id.presto_tablet_pager)).setAdapter(pagerAdapter);
        // A fragment whose view is rebuilt keeps its fields, so items already loaded are reused
        // rather than fetched again.
        if (loadedItems == null) {
            PrestoDataProvider.loadPrestoData(getActivity(), getArguments().getStringArrayList(PrestoFragment.KEY_FEED_URLS),
                    getArguments().getStringArrayList(PrestoFragment.KEY_PROVIDERS), this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.startActivity(getActivity());
        TrackingHelper.trackCustomAppState(frontItem.getTracking());
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingHelper.stopActivity();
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

    @Override
    public void onPrestoItemsLoaded(ArrayList<PrestoItem> prestoItems) {
        // Same filter as PrestoFragment: photo fronts keep the galleries, others drop them
        boolean photoLoader = "PrestoPhotoLoader".equals(frontItem.getLoader());
        loadedItems = new ArrayList<PrestoItem>();
        for (PrestoItem prestoItem : prestoItems) {
            // Compares two booleans. A photo front keeps items of type gallery (true == true), and
            // any other front keeps the rest (false == false).
            if (photoLoader == prestoItem.getJsonType().equalsIgnoreCase("gallery")) {
                loadedItems.add(prestoItem);
            }
        }
        // The adapter exists only once onCreateView has run; the check keeps an early callback
        // from failing.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrestoLoadException(String message) {
        // The load can end after the fragment has left its activity, and then there is no context
        // for the toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoginStatusChanged(boolean hasAccess) {
        accessGranted = hasAccess;
        // This listener is registered in onStart, which runs after onCreateView, so the adapter is
        // already set here.
        pagerAdapter.notifyDataSetChanged();
        // The pages are kept by the pager adapter, so each one redraws its own locks
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof PrestoTabletContainerFragment) {
                ((PrestoTabletContainerFragment) page).bindCells();
            }
        }
    }

    /**
     * Static accessors that take the fragment, so other classes can read its private state.
     */
    public static List<PrestoItem> getLoadedItems(PrestoTabletFragment fragment) {
        return fragment.loadedItems;
    }

    public static boolean isAccessGranted(PrestoTabletFragment fragment) {
        return fragment.accessGranted;
    }

    public static FrontItem getFrontItem(PrestoTabletFragment fragment) {
        return fragment.frontItem;
    }
}
