/*
 * Shows a grid of a gallery's photos, fetched by gallery id from a remote JSON service. onCreate
 * takes the FrontItem and PrestoItem from saved state and then from the arguments; onCreateView
 * inflates the layout and calls loadGallery, which queues a Volley GET and shows a progress
 * dialog. Response and error listeners in the unnamed package get the result, and populateGrid
 * hands items back to setGalleryItems, which stores them in the shared ImageCenter and binds them
 * to the grid. Each lifecycle callback is also passed to a Facebook UiLifecycleHelper, and while
 * started the fragment listens to MainActivity for login changes.
 */
package com.evnedor.dolly_android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evnedor.dolly_android.listeners.ILoginStatusListener;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.ImageAdapter;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PhotoGalleryItem;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.VolleySingleton;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

import java.util.ArrayList;

import unnamed.PhotoGalleryItemClickListener;
import unnamed.PhotoGalleryResponseListener;
import unnamed.PhotoGalleryErrorListener;
import unnamed.PhotoGalleryShareCallback;

public class PhotoGalleryFragment extends Fragment implements ILoginStatusListener {


    private PrestoItem prestoItem;
    private FrontItem frontItem;
    private GridView gridView;

    private ImageAdapter adapter;
    private ProgressDialog loadingDialog;
    private String galleryUrl;
    private ImageCenter imageCenter;
    private String apiKey = null;
    private UiLifecycleHelper lifecycleHelper;

    public PhotoGalleryFragment() {
        // Required empty public constructor
    }

    public static PhotoGalleryFragment newInstance(FrontItem frontItemIn, PrestoItem prestoItemIn) {
        PhotoGalleryFragment photoGalleryFragment = new PhotoGalleryFragment();
        Bundle args = new Bundle();
        args.putSerializable("frontItem", frontItemIn);
        args.putSerializable("prestoItem", prestoItemIn);
        photoGalleryFragment.setArguments(args);
        return photoGalleryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read second, so their values overwrite any restored from saved state; a
        // bundle without a key yields null and replaces the earlier value.
        restoreState(savedInstanceState);
        restoreState(getArguments());

        // Passed a null status callback, so session changes reach this fragment only through
        // onActivityResult and the share callback.
        lifecycleHelper = new UiLifecycleHelper(getActivity(), null);
        lifecycleHelper.onCreate(savedInstanceState);
    }

    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            frontItem = (FrontItem) bundle.getSerializable("frontItem");
            prestoItem = (PrestoItem) bundle.getSerializable("prestoItem");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        boolean isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        if (isTablet) {

            view = inflater.inflate(R.layout.fragment_photogallery_tablet, container, false);
        } else {

            view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        }
        // Keeps this instance, with frontItem, prestoItem and apiKey, across configuration
        // changes.
        setRetainInstance(true);


        imageCenter = ImageCenter.getImageCenter(getActivity().getApplicationContext());
        final ArrayList<PhotoGalleryItem> gallery = new ArrayList<>();

        // frontItem must be non-null here, as must prestoItem on the next call.
        Log.d("tablet", "pagename in presto photo fragment " + frontItem.getTracking());

            gallery.clear();

        // Volley delivers the response on the main thread after this method returns, so gridView
        // is assigned before populateGrid can use it.
        loadGallery(getActivity(),prestoItem.getId(), gallery);

        gridView = (GridView) view.findViewById(R.id.photo_gallery_gridview);

            gridView.setOnItemClickListener(new PhotoGalleryItemClickListener(this));

        return view;
    }

    /**
     * galleryId goes into the query string as a decimal number, so id 42 with key k ends in
     * galleryId=42&api_key=k; apiKey is a field, so a key set once stays set on later calls.
     */
    private void loadGallery(Context context, int galleryId, final ArrayList<PhotoGalleryItem> photoGallery) {

        VolleySingleton volley = VolleySingleton.getInstance(context);
        if (Options.get().getWlna().getPhotogalleries() != null) {

            apiKey = Options.get().getWlna().getPhotogalleries().getApiKey();
        }
        if (apiKey != null) {
            galleryUrl = String.format("https://api.gallery-cdn.example/internal/MobileServices/MMediaService.svc/mcontent/v1/gallery?galleryId=%s&api_key=%s", galleryId, apiKey);

        } else {

            galleryUrl = String.format("https://api.gallery-cdn.example/internal/MobileServices/MMediaService.svc/mcontent/v1/gallery?galleryId=%s&api_key=%s", galleryId, "YOUR_API_KEY");
        }
        // The served configuration may name the gallery service's host (photogalleries.host).
        if (Options.get().getWlna().getPhotogalleries() != null && Options.get().getWlna().getPhotogalleries().getHost() != null) {
            // The whole scheme-and-host prefix is swapped for the configured value as written,
            // scheme included.
            galleryUrl = galleryUrl.replace("https://api.gallery-cdn.example", Options.get().getWlna().getPhotogalleries().getHost());
        }
		Log.d("PhotoGalleryFragment", "url is " + galleryUrl);
        // The cast to JSONObject picks the JsonObjectRequest constructor that takes a request
        // body; null sends no body with the GET.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, galleryUrl, (org.json.JSONObject) null,
                new PhotoGalleryResponseListener(this, photoGallery),
                new PhotoGalleryErrorListener(this));

        volley.addToRequestQueue(request);

        // Shown after the request is queued and exposed through getLoadingDialog.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Loading Images");
        loadingDialog.show();

    }


    /**
     * ImageCenter's list is the one PhotoDetailFragment and PhotoViewPagerFragment later index by
     * position, so the grid order and the pager order match.
     */
    private void setGalleryItems(final ArrayList<PhotoGalleryItem> photoGallery) {
        imageCenter.setPhotoGalleryItemArrayList(photoGallery);
        adapter = new ImageAdapter(getActivity(), photoGallery);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();

        lifecycleHelper.onPause();

        TrackingHelper.stopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        lifecycleHelper.onResume();

        String pageName = frontItem.getTracking() + "|PhotoGallery";
        TrackingHelper.startActivity(getActivity());
        // For example, tracking "news" gives "news|PhotoGallery".
        TrackingHelper.trackCustomAppState(pageName, "",  String.valueOf(prestoItem.getId()));
        Log.d("tracking","tracking: " + frontItem.getTracking());

    }

    @Override
    public void onLoginStatusChanged(boolean loggedIn) {
        // A logged-out user on a metered gallery is sent straight back by popping the back stack
        // at once.
        if (!loggedIn && prestoItem.isMetered()) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity)getActivity()).addLoginStatusListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity)getActivity()).removeLoginStatusListener(this);
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the active Facebook session first, then to the lifecycle helper with
        // PhotoGalleryShareCallback for share results.
        Session activeSession = Session.getActiveSession();
        activeSession.onActivityResult(getActivity(), requestCode, resultCode, data);

        lifecycleHelper.onActivityResult(requestCode, resultCode, data,
                new PhotoGalleryShareCallback(this));
    }

    // Accessors for the listeners in unnamed/.
    public static void populateGrid(PhotoGalleryFragment fragment, ArrayList<PhotoGalleryItem> photoGallery) {
        fragment.setGalleryItems(photoGallery);
    }

    public static ProgressDialog getLoadingDialog(PhotoGalleryFragment fragment) {
        return fragment.loadingDialog;
    }

    public static FrontItem getFrontItem(PhotoGalleryFragment fragment) {
        return fragment.frontItem;
    }

}
