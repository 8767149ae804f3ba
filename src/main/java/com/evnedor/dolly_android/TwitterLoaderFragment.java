package com.evnedor.dolly_android;

import android.content.Context;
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
    public static final String KEY_SEARCH_TERM = "searchTerm";
    /**
     * Kept in the arguments, so a fragment the system restores by the default constructor still
     * has it.
     */
    private String searchTerm;

    /**
     * Built for the activity the fragment is attached to, again after each configuration change.
     */
    public TwitterLoginButton twitterLoginButton;

    public TwitterLoaderFragment() {
    }

    public static TwitterLoaderFragment newInstance(String searchTerm) {
        TwitterLoaderFragment fragment = new TwitterLoaderFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SEARCH_TERM, searchTerm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment across configuration changes; the login
        // button is built anew for each activity in onAttach.
        setRetainInstance(true);
        searchTerm = getArguments().getString(KEY_SEARCH_TERM);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        twitterLoginButton = new TwitterLoginButton(getActivity());
        twitterLoginButton.setCallback(new TwitterLoginCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.twitter_view, container, false);
        LinearLayout twitterView = (LinearLayout) rootView.findViewById(R.id.twitterList);
        ArrayList tweetIds = new ArrayList<>();
        // A fresh empty list goes to PrestoLoader each time the view is created, so tweets are
        // requested again whenever the view is rebuilt.
        PrestoLoader.twitterRequest(getActivity(), searchTerm, tweetIds, twitterView);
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
