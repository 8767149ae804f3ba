/*
 * Shows one gallery photo, picked by position from the list ImageCenter holds, with its caption
 * faded in and then out, and adds a medium-rectangle ad only when the page is created with
 * swipeCount 4. onCreateView reads back the arguments newInstance packs, picks the tablet or phone
 * layout, resolves the ad unit id from the served configuration, and then calls loadPhoto to fetch
 * a resized image through Picasso. The AdView made in onCreateView is paused, resumed and
 * destroyed by the later lifecycle callbacks, so those rely on onCreateView having run. The static
 * accessors hand private views to listener classes in the unnamed package.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PhotoGalleryItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.newspress.minimography.ImageSize;
import com.newspress.minimography.UrlBuilder;
import com.squareup.picasso.Picasso;

import unnamed.PhotoFadeClickListener;
import unnamed.PhotoDetailDfpAdListener;
import unnamed.PhotoDetailHideAdsListener;
import unnamed.PhotoDetailCloseAdListener;

public class PhotoDetailFragment extends Fragment {

    public static final String TAG = "PhotoDetailFragment";
    private ImageView photoView;
    private FrameLayout adContainer;
    RelativeLayout rootLayout;

    private View rootView;
    private TextView captionView;
    private ImageButton actionButton;
    private ImageCenter imageCenter;
    private boolean isTablet;
    private AdView adView;


    /**
     * Public and reused on every loadPhoto call, which resets their duration, fill and offset
     * before starting them together.
     */
    public AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    public AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

    /**
     * Set by loadPhoto; onResume joins it to pageName for the tracking call.
     */
    private String imageUrl = "";
    private PhotoGalleryItem currentItem;
    private String pageName;

    public PhotoDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the three values into the argument Bundle, which the framework keeps when it recreates
     * the fragment through the empty constructor; onCreateView reads the same three keys back.
     */
    public static Fragment newInstance(int position, int swipeCount, String pageName) {

        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString("pageName", pageName);
        args.putInt("swipeCount", swipeCount);
        args.putInt("imagePosition", position);
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Relies on the fragment being made through newInstance: without arguments getArguments
        // returns null and this line throws.
        pageName = getArguments().getString("pageName");
        Bundle args = getArguments();
        imageCenter = ImageCenter.getImageCenter(getActivity().getApplicationContext());


        // Read from a boolean resource, so the value can differ by device configuration; it picks
        // both the layout and the ad unit id.
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        if (isTablet) {
            rootView = inflater.inflate(R.layout.fragment_photo_detail_tablet, container, false);

        } else {
            rootView = inflater.inflate(R.layout.fragment_photo_detail, container, false);

        }
        int position = args.getInt("imagePosition");
        int swipeCount = args.getInt("swipeCount");


        photoView = (ImageView) rootView.findViewById(R.id.photo_view);
        captionView = (TextView) rootView.findViewById(R.id.caption);
        actionButton = (ImageButton) rootView.findViewById(R.id.sm_ad);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.photo_detail_layout);


        // Keeps this instance across configuration changes, so fields outlive the views, which are
        // inflated again on each onCreateView.
        setRetainInstance(true);
        photoView.setOnClickListener(new PhotoFadeClickListener(this));

        Dfp dfp = Options.get().getWlna().getDfp();

        String adUnitId;
        String tabletAdUnitId;

        // Any null along these getter chains throws and sends both ids to the fallback; because
        // the log line also walks the story-swipe entry, a null there resets ids that were already
        // read.
        try {
            adUnitId = dfp.getPositions().getPhoto_gallery_transition_300_250().getAndroidPhone();
            tabletAdUnitId = dfp.getPositions().getPhoto_gallery_transition_300_250().getAndroidTablet();
            Log.d(TAG, " swipeInterval :" + dfp.getPositions().getStory_swipe_transition_300_250().getSwipeInterval());
        } catch (NullPointerException e) {
            adUnitId = "transitional_gallery";
            tabletAdUnitId = "transitional_gallery";
        }

        // Each id that is null or empty falls back on its own.
        if (adUnitId == null || adUnitId.equalsIgnoreCase("")) {
            adUnitId = "transitional_gallery";
        }
        if (tabletAdUnitId == null || tabletAdUnitId.equalsIgnoreCase("")) {
            tabletAdUnitId = "transitional_gallery";
        }

            // The short names are passed through dfp.getAdUnitId, and its results are what the
            // AdView receives.
            adUnitId = dfp.getAdUnitId(adUnitId);
            Log.d(TAG, "adUnitId: " + adUnitId);

            tabletAdUnitId = dfp.getAdUnitId(tabletAdUnitId);
            Log.d(TAG, "adUnitId: " + tabletAdUnitId);


        // Made for every page, even one that shows no ad, so onPause, onResume and onDestroyView
        // can call it without a null check.
        adView = new AdView(getActivity());
            if (isTablet) {
                adView.setAdUnitId(tabletAdUnitId);
            } else {

                adView.setAdUnitId(adUnitId);
            }
        // MEDIUM_RECTANGLE is the 300x250 size.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        Log.d(TAG, "adSize: " + AdSize.MEDIUM_RECTANGLE);


        // insert ad view into layout
        if (swipeCount == 4) {
            // Only swipeCount exactly 4 reaches here; on every other page adContainer stays null
            // and the action button and root layout get none of these click listeners.
            adContainer = (FrameLayout) rootView.findViewById(R.id.sm_ad_container);
            adContainer.setBackgroundColor(getResources().getColor(R.color.light_gray));
            adContainer.addView(adView);

            adView.setAdListener(new PhotoDetailDfpAdListener(this, adContainer, adView));
            // The listed ids register those devices as test devices, so they receive test ads
            // instead of live ones.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("02D7EBC60BAE98D245C25BC4357A51F6").addTestDevice("81E5DEBDEE0F1904F58E5F9980776C66").addTestDevice("A08A3052CD051476CFC35C894E86414D").addTestDevice("HT4A1JT01382").build();
            adView.loadAd(adRequest);


            //listeners for the hide ads button and the photo layout

            actionButton.setOnClickListener(new PhotoDetailHideAdsListener(this));
            rootLayout.setOnClickListener(new PhotoDetailCloseAdListener(this));
        }

            // Runs after the views are found, since loadPhoto writes to photoView and captionView.
            loadPhoto(position);
            return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();


    }


    /**
     * position must be a valid index into ImageCenter's list, or get throws; the height keeps a
     * 4:3 shape from the screen width, so a 1080-pixel-wide display gives 1080 / 1.333 = 810.
     */
    private void loadPhoto(final int position) {
        currentItem = imageCenter.getPhotoGalleryItemArrayList().get(position);
        imageUrl = currentItem.getImageUrl();
        Display display = ((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        float ratio = (float) (4.0 / 3.0);
        int width;
        int height;
        display.getSize(size);
        width = size.x;
        height = Math.round(width / ratio);

        Log.d(TAG, "width: " + width + "   height: " + height + "   ratio: " + ratio);

        // Both branches build the same URL and make the same Picasso call.
        if (isTablet) {


            ImageSize imageSize = new ImageSize(width, height);
            String builtUrl;
            // UrlBuilder asks for the image at the computed size; Picasso then resizes to that
            // same size and shows grey_box until the image arrives.
            builtUrl = UrlBuilder.buildUrl(imageUrl,null,imageSize, 80);
            Picasso.with(getActivity()).load(builtUrl).resize(width, height).placeholder(R.drawable.grey_box).into(photoView);

        } else {

            ImageSize imageSize = new ImageSize(width, height);
            String builtUrl;
            builtUrl = UrlBuilder.buildUrl(imageUrl,null,imageSize, 80);
            Picasso.with(getActivity()).load(builtUrl).resize(width, height).placeholder(R.drawable.grey_box).into(photoView);

        }

        // Both animations go to the same view in one set. fadeIn has no start offset set, so
        // fadeOut's offset is 2400 + 0 = 2400 ms.
        captionView.setText(currentItem.getCaption());
        // The caption fades in over 0–1200 ms, holds, then fades out over 2400–3600 ms; with fill
        // after set on each part and the set, it ends at alpha 0 and stays hidden.
        fadeIn.setDuration(1200);
        fadeIn.setFillAfter(true);
        fadeOut.setDuration(1200);
        fadeOut.setFillAfter(true);
        fadeOut.setStartOffset(2400 + fadeIn.getStartOffset());
        AnimationSet fade = new AnimationSet(false);
        fade.addAnimation(fadeIn);
        fade.addAnimation(fadeOut);
        fade.setFillAfter(true);
        captionView.startAnimation(fade);


    }

    // Accessors for the ad and caption listeners in unnamed/.
    public static FrameLayout getAdContainer(PhotoDetailFragment fragment) {
        return fragment.adContainer;
    }

    public static void setAdContainer(PhotoDetailFragment fragment, FrameLayout adContainer) {
        fragment.adContainer = adContainer;
    }

    public static ImageButton getActionButton(PhotoDetailFragment fragment) {
        return fragment.actionButton;
    }

    public static View getRootView(PhotoDetailFragment fragment) {
        return fragment.rootView;
    }

    public static TextView getCaptionView(PhotoDetailFragment fragment) {
        return fragment.captionView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The AdView belongs to this view hierarchy and a new one is built on each onCreateView,
        // so it is destroyed along with the views.
        adView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
        TrackingHelper.stopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();

        TrackingHelper.startActivity(getActivity());
        // Needs loadPhoto to have set currentItem; the state string is pageName and imageUrl
        // joined by a pipe, with the item id as the third argument.
        TrackingHelper.trackCustomAppState(pageName + "|" +  imageUrl,"",  Integer.toString(currentItem.getId()));


    }}
