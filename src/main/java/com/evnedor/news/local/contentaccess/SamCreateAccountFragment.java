package com.evnedor.news.local.contentaccess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evnedor.news.local.firefly.R;

/**
 * Shows a WebView built elsewhere. Create it through getInstance, because the no-argument
 * constructor leaves url and webView null.
 */
public class SamCreateAccountFragment extends Fragment {
    private WebView webView;
    private Context context;
    private String url;
    private Activity activity;

    public SamCreateAccountFragment() {

    }
    public static SamCreateAccountFragment getInstance(Activity activity, String url,WebView webView) {
        SamCreateAccountFragment fragment = new SamCreateAccountFragment();
        fragment.context=activity;
        fragment.activity = activity;
        fragment.url=url;
        fragment.webView=webView;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retained across configuration changes so that the WebView and url passed in survive
        // recreation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (webView == null) {
            // Restored by the system without the flow that built the WebView: the flow is over.
            getFragmentManager().beginTransaction().remove(this).commit();
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_create_account, container, false);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.create_account_layout);
        // Inserted at index 0 of the layout. A WebView can have only one parent.
        // On rotation the retained fragment's view is recreated: the WebView leaves the old one.
        if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
        layout.addView(webView,0);
        Log.d("dbg","SamCreateAccountFragment loading url: "+url);
        rootView.setVisibility(View.VISIBLE);

        // JavaScript is switched on before the page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        return rootView;
    }
}
