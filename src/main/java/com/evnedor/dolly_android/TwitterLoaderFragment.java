package com.evnedor.dolly_android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.ArrayList;

import unnamed.TwitterLoginCallback;

public class TwitterLoaderFragment extends Fragment {
    public static final String TAG = "TwitterLoaderFragment";
    /**
     * Static, so every instance shares it. newInstance overwrites it, and the most recent call
     * decides what all instances search for.
     */
    private static String searchTerm;

    public static TwitterLoginButton twitterLoginButton;

    public TwitterLoaderFragment() {
    }

    public static TwitterLoaderFragment newInstance(String mSearchTerm) {
        TwitterLoaderFragment fragment = new TwitterLoaderFragment();
        searchTerm = mSearchTerm;
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment, the login button and its callback across
        // configuration changes.
        setRetainInstance(true);
        twitterLoginButton = new TwitterLoginButton(getActivity());
        twitterLoginButton.setCallback(new TwitterLoginCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.twitter_view, container, false);
        LinearLayout twitterView = (LinearLayout) rootView.findViewById(R.id.twitterList);
        ArrayList tweetArray = new ArrayList<>();
        // A fresh empty list goes to PrestoLoader each time the view is created, so tweets are
        // requested again whenever the view is rebuilt.
        PrestoLoader.twitterRequest(getActivity(), searchTerm, tweetArray, twitterView);
        return rootView;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the login button.
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onResume() {
        super.onResume();
        TrackingHelper.startActivity(getActivity());
        TrackingHelper.trackCustomAppState("twitter");
    }
}
