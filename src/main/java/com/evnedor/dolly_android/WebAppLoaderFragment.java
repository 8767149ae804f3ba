/*
 * Shows a page in a WebView. onCreateView reads the URL, page name and PrestoItem from the
 * arguments, passes the URL through UrlConverter, turns on JavaScript and DOM storage, and hands
 * navigation to a DollyWebViewClient. For items that are not front items it appends query
 * parameters: ad placements for tablet or phone, the DFP property id, a native video flag, whether
 * the item is in the saved-articles file, an optional configured suffix and, on phones, a phone
 * flag. Each lifecycle callback is forwarded to a Facebook UiLifecycleHelper, and back navigation
 * inside the WebView is available through webViewCanGoBack and backButtonPressed.
 */
package com.evnedor.dolly_android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evnedor.dolly_android.model.Dfp;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.UrlConverter;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

import java.util.HashSet;

import unnamed.WebAppFacebookCallback;

public class WebAppLoaderFragment extends Fragment {

    public static final String KEY_URL = "url";
    public static final String KEY_PAGE_NAME = "pageName";
    public static final String KEY_IS_FRONT_ITEM = "isFrontItem";
    public static final String KEY_PRESTO_ITEM = "prestoItem";
    private String url;
    private String pageName;
    private WebView webView;
    private PrestoItem prestoItem;

    private UiLifecycleHelper lifecycleHelper;

    public WebAppLoaderFragment() {
    }

    public static WebAppLoaderFragment newInstance(String url, String pageName, boolean isFrontItem, PrestoItem prestoItem) {
        WebAppLoaderFragment fragment = new WebAppLoaderFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_PAGE_NAME, pageName);
        args.putBoolean(KEY_IS_FRONT_ITEM, isFrontItem);
        args.putSerializable(KEY_PRESTO_ITEM, prestoItem);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper starts with no status callback; onActivityResult passes a
        // WebAppFacebookCallback for results.
        lifecycleHelper = new UiLifecycleHelper(getActivity(), null);
        lifecycleHelper.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_app_loader, container, false);

        webView = (WebView) view.findViewById(R.id.webview);
        pageName = getArguments().getString(WebAppLoaderFragment.KEY_PAGE_NAME);

        url = getArguments().getString(WebAppLoaderFragment.KEY_URL);

        // The URL is converted before any parameters are appended.
        url = UrlConverter.convertUrl(url);

        prestoItem = (PrestoItem) getArguments().getSerializable(WebAppLoaderFragment.KEY_PRESTO_ITEM);

        // Hardware layers are used from KitKat onward and software layers on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new DollyWebViewClient(getActivity(), prestoItem, pageName));

        String adPlacement = "";
        String adPlacementBanner = "";
        boolean isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);
        // Both ad placements are chosen for the device type before the URL is checked, so they are
        // read for front items too.
        Dfp dfp = Options.get().getWlna().getDfp();
        if (isTablet) {
            adPlacement = dfp.getPositions().getArticle_300x250().getAndroidTablet();
            adPlacementBanner = dfp.getPositions().getArticle_320x50().getAndroidTablet();
        } else {
            adPlacement = dfp.getPositions().getArticle_300x250().getAndroidPhone();
            adPlacementBanner = dfp.getPositions().getArticle_320x50().getAndroidPhone();
        }

        boolean isFrontItem = getArguments().getBoolean(KEY_IS_FRONT_ITEM, false);
        if (url != null) {
            if (!isFrontItem) {
                // Example for a tablet item that is not saved: the URL gains
                // "?adPlacement=A&adPlacementBanner=B&level1=P&nativeVideo=1&saved=0", where A, B
                // and P are the configured values.
                url += "?";
                url += "adPlacement=" + adPlacement;
                url += "&adPlacementBanner=" + adPlacementBanner;
                url += "&level1=" + dfp.getPropertyId();
                url += "&nativeVideo=1";
                HashSet<PrestoItem> prestoItems = SavedArticleHelper.readSavedArticleFile(getActivity());
                // Becomes 1 if any entry in the saved-articles set equals this item, and stays 0
                // when the file yields null.
                int savedInt = 0;
                if (prestoItems != null) {
                    for (PrestoItem item : prestoItems) {
                        if (prestoItem != null && item.equals(prestoItem)) {
                            savedInt = 1;
                        }
                    }
                }
                url += "&saved=" + savedInt;

                // Add in the "wlna" notation if available & requested
                if((Options.get().getWlna().getPrestoLoader().getReplaceStoryUrlWithWlnaUrl()) &&
                        (Options.get().getWlna().getPrestoLoader().getUrlAppend() != null)) {
                    // The suffix goes on directly after the saved parameter, so it has to carry
                    // its own separator.
                    url += Options.get().getWlna().getPrestoLoader().getUrlAppend();
                }

                if (!isTablet) {
                    // On phones this is always the last parameter, so a rewritten URL no longer
                    // ends with "draft".
                    url += "&phone=true";
                }
            } else {
                Log.e("WebAppLoaderFragment", "item was a FrontItem, skipping url appends");
            }
        } else {
            Log.e("WebAppLoaderFragment", "Url was NULL");
        }

        // The appended parameters mean "/mobile" is added only to phone URLs that were not
        // rewritten, such as front items that end with "draft".
        if (!isTablet && url != null && url.endsWith("draft")) {
            url += "/mobile";
        }

        Log.d("WebAppLoaderFragment", "Loading url: " + url);
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
        webView.onPause();
        TrackingHelper.stopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        lifecycleHelper.onResume();
    }

    public boolean webViewCanGoBack() {
        // webView is null until onCreateView runs, so this returns false before then.
        return webView != null && webView.canGoBack();
    }

    public void backButtonPressed() {
        if (webViewCanGoBack()) webView.goBack();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
        // The active Facebook session gets the result first, then the helper with the callback.
        lifecycleHelper.onActivityResult(requestCode, resultCode, data, new WebAppFacebookCallback(this));
    }

}
