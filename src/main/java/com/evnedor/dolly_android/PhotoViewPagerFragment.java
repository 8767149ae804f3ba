/*
 * Hosts a swipeable pager over the gallery list held by ImageCenter, opening at the position
 * passed to getInstance. onCreateView builds the adapter and page listener, reads the swipe
 * interval from the served ad configuration, and restores a saved position if there is one. The
 * adapter, page listener and transformer in the unnamed package read and update swipeCount,
 * imagePosition and the other fields through the static accessors. While started it turns the
 * host's menu off through IMenuListener, and onStop turns it back on.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.evnedor.dolly_android.listeners.IMenuListener;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PhotoGalleryItem;

import java.util.ArrayList;

import unnamed.PhotoViewPagerPageListener;
import unnamed.PhotoViewPagerAdapter;
import unnamed.PhotoViewPagerTransformer;

public class PhotoViewPagerFragment extends android.support.v4.app.Fragment {

    public static final String TAG = "PhotoViewPagerFragment";
    private ViewPager viewPager;
    /**
     * Set from the arguments in onCreateView, then overridden by any saved position.
     */
    private int imagePosition = 0;
    /**
     * Each onCreateView replaces it with an adapter bound to this fragment.
     */
    private PagerAdapter pagerAdapter;
    private ImageCenter imageCenter;
    private ArrayList<PhotoGalleryItem> galleryItems;
    /**
     * Starts at 1 and is changed only through the static accessors; PhotoDetailFragment shows an
     * ad only when it is created with swipeCount 4.
     */
    private int swipeCount = 1;
    private int swipeInterval;
    private String pageName;

    public PhotoViewPagerFragment() {
    }

    public static Fragment getInstance(int position, String pageName) {
        PhotoViewPagerFragment photoViewPagerFragment = new PhotoViewPagerFragment();
        Bundle args = new Bundle();
        args.putString("pageName", pageName );
        args.putInt("imagePosition", position);
        photoViewPagerFragment.setArguments(args);
        return photoViewPagerFragment;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();


        ((IMenuListener) getActivity()).controlMenu(false);

    }

    @Override
    public void onStop() {
        super.onStop();

        ((IMenuListener) getActivity()).controlMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);

        pagerAdapter = new PhotoViewPagerAdapter(this, getActivity().getSupportFragmentManager());
        Bundle args = getArguments();
        imagePosition = args.getInt("imagePosition", 0);
        // Throws if any entry along the configuration chain is null or the interval is not an
        // integer string.
        swipeInterval = Integer.parseInt(Options.get().getWlna().getDfp().getPositions().getStory_swipe_transition_300_250().getSwipeInterval());
        imageCenter = ImageCenter.getImageCenter(getActivity().getApplicationContext());
        galleryItems = imageCenter.getPhotoGalleryItemArrayList();
        pageName = getArguments().getString("pageName");

        viewPager = (ViewPager) view.findViewById(R.id.pager1);
        viewPager.setOnPageChangeListener(new PhotoViewPagerPageListener(this));


        // A position stored in saved state under imagePosition overrides the one from the
        // arguments.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("imagePosition") != null) {
                imagePosition = (Integer) savedInstanceState.getSerializable("imagePosition");
            }
        }
        // The adapter is set before setCurrentItem, since the pager needs the adapter's page count
        // to move to imagePosition.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(imagePosition);
        // The true argument draws pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, new PhotoViewPagerTransformer(this, null));


        return view;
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
        // Only pageName is tracked here, with no per-photo id.
        TrackingHelper.trackCustomAppState(pageName);
        Log.d(TAG, "pageName: " + pageName);

    }


    // Accessors for the pager's adapter and page listener in unnamed/.
    public static ImageCenter getImageCenter(PhotoViewPagerFragment fragment) {
        return fragment.imageCenter;
    }

    public static int getSwipeCount(PhotoViewPagerFragment fragment) {
        return fragment.swipeCount;
    }

    public static void setSwipeCount(PhotoViewPagerFragment fragment, int swipeCount) {
        fragment.swipeCount = swipeCount;
    }

    public static void incrementSwipeCount(PhotoViewPagerFragment fragment) {
        fragment.swipeCount++;
    }

    public static int getSwipeInterval(PhotoViewPagerFragment fragment) {
        return fragment.swipeInterval;
    }

    public static String getPageName(PhotoViewPagerFragment fragment) {
        return fragment.pageName;
    }

    public static ViewPager getViewPager(PhotoViewPagerFragment fragment) {
        return fragment.viewPager;
    }

    public static int getImagePosition(PhotoViewPagerFragment fragment) {
        return fragment.imagePosition;
    }

    public static void setImagePosition(PhotoViewPagerFragment fragment, int imagePosition) {
        fragment.imagePosition = imagePosition;
    }

}
