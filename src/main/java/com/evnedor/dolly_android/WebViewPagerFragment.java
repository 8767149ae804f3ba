/*
 * Shows a front's stories in a ViewPager, one page per item, opening at a given index. getInstance
 * packs the list, front and index into the arguments, and onCreate unpacks them. The position is
 * restored from the saved state when there is one, so it survives re-creation. setPosition keeps
 * the position current, and onSaveInstanceState stores it. The page listener gets this fragment
 * and can read the front and list through the static getters.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.PrestoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticlePageChangeListener;
import unnamed.PrestoItemPagerAdapter;

/**
 * Pages through a front's stories, one WebAppLoaderFragment per story, starting at the tapped one.
 */
public class WebViewPagerFragment extends Fragment {
    public static final String TAG = "WebViewPagerFragment";
    public static final String KEY_ARTICLES = "articles";
    public static final String KEY_FRONT_ITEM = "frontItem";
    public static final String KEY_POSITION = "position";

    private ArrayList<PrestoItem> prestoList;
    private FrontItem frontItem;
    private int position;
    private ViewPager viewPager;

    public static WebViewPagerFragment getInstance(List<PrestoItem> articles, FrontItem frontItem, int currentIndex) {
        WebViewPagerFragment fragment = new WebViewPagerFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable, and a plain List
        // need not be one.
        args.putSerializable(KEY_ARTICLES, new ArrayList<PrestoItem>(articles));
        args.putSerializable(KEY_FRONT_ITEM, frontItem);
        args.putInt(KEY_POSITION, currentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position comes from the saved state when present, else from the arguments; the list
        // and front always come from the arguments.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        prestoList = (ArrayList<PrestoItem>) getArguments().getSerializable(KEY_ARTICLES);
        frontItem = (FrontItem) getArguments().getSerializable(KEY_FRONT_ITEM);
        position = state.getInt(KEY_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_pager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.web_view_pager);
        viewPager.setAdapter(new PrestoItemPagerAdapter(this, getChildFragmentManager(), prestoList));
        // Set before the listener below is added, so this first page raises no page-change
        // callback to it.
        viewPager.setCurrentItem(position);
        // Added after the first page is set: the tapped story was already tracked by the tap
        viewPager.addOnPageChangeListener(new ArticlePageChangeListener(this));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whatever setPosition last stored, so a rebuilt fragment reopens on that page
        // instead of the tapped one.
        outState.putInt(KEY_POSITION, position);
    }

    public static FrontItem getFrontItem(WebViewPagerFragment fragment) {
        return fragment.frontItem;
    }

    public static List<PrestoItem> getPrestoList(WebViewPagerFragment fragment) {
        return fragment.prestoList;
    }

    /**
     * The only way the position changes after creation; without it, rotation would return to the
     * first index.
     */
    public static void setPosition(WebViewPagerFragment fragment, int position) {
        fragment.position = position;
    }
}
