/*
 * Lists the URLs of one front item: newInstance stores the item's position and a page name, and
 * onCreateView looks up that position in MainActivity's fronts list, copies the item's URL array
 * into a list and shows it through a WebBreakoutAdapter. Row taps go to a
 * BreakoutItemClickListener built with this fragment.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnedor.dolly_android.model.FrontItem;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BreakoutItemClickListener;

public class WebBreakoutLoaderFragment extends Fragment {
    public static final String TAG = "WebBreakoutLoaderFragment";

    public static WebBreakoutLoaderFragment newInstance(int position, String pageName) {
        WebBreakoutLoaderFragment fragment = new WebBreakoutLoaderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("pageName", pageName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webbreakout, container, false);
        // The position must be a valid index into the fronts list and the entry must be a
        // FrontItem, or this line throws.
        Object[] urls = ((FrontItem) MainActivity.getFrontsList().get(getArguments().getInt("position"))).getUrls();
        ArrayList<Object> urlArrayList = new ArrayList<>(Arrays.asList(urls));
        ListView listView = (ListView) view.findViewById(R.id.webbreakout_list);
        listView.setBackgroundColor(getResources().getColor(2131624073));

        // The adapter's getView inflates row_webbreakout itself, so the id passed here is not used
        // to build rows.
        WebBreakoutAdapter breakoutAdapter = new WebBreakoutAdapter(getActivity(), R.id.webbreakout_list, urlArrayList);

        listView.setAdapter(breakoutAdapter);
        listView.setOnItemClickListener(new BreakoutItemClickListener(this));

        return view;
    }
}
