/*
 * Fragment that shows saved articles, or a message when there are none. onCreate loads the saved
 * set through SavedArticleHelper and keeps both the raw objects and a copy sorted with
 * PrestoItemLastUpdatedComparator. onCreateView then shows the message when nothing was saved, or
 * attaches a SavedArticlesAdapter over the sorted list. The adapter, list, message view and
 * article lists live in static fields, so they are shared by every instance, and the adapter's
 * static visibility calls act on whichever view was created last. Between onStart and onStop the
 * fragment listens for login changes and refreshes the adapter when one arrives.
 */
package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnedor.dolly_android.listeners.ILoginStatusListener;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.model.PrestoItemLastUpdatedComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.SavedArticlesItemClickListener;

public class SavedArticlesLoaderFragment extends Fragment implements ILoginStatusListener {
    public static final String TAG = "SavedArticlesLoaderFrag";
    public static final String KEY_ARGS_PAGE_NAME = "pageName";
    public static final String KEY_ARGS_NO_ARTICLES_TEXT = "noArticlesText";

    /**
     * Replaced on every onCreate and exposed raw through getSortedArticles. The adapter copies it,
     * so later changes here do not reach the rows.
     */
    private static List<PrestoItem> sortedArticles;
    private String pageName;

    /**
     * Stays null until a view is created while saved articles exist; onLoginStatusChanged guards
     * against that.
     */
    private static SavedArticlesAdapter adapter;

    /**
     * Both views are set only in onCreateView; makeTextViewVisible and makeListViewVisible throw
     * if called earlier.
     */
    private static TextView noArticlesView;
    private static ListView listView;

    private static ArrayList<Object> savedObjects;

    public static List getSortedArticles() {
        return sortedArticles;
    }

    /**
     * pageName is read from the arguments in onCreateView, so this returns null before the
     * fragment's view exists.
     */
    public static String getPageName(SavedArticlesLoaderFragment frag) {
        return frag.pageName;
    }

    public SavedArticlesLoaderFragment() {
    }

    /**
     * Values go into the arguments bundle so they survive fragment recreation. onCreateView reads
     * both back, so instances must be created here rather than with the bare constructor, which
     * leaves getArguments() null.
     */
    public static SavedArticlesLoaderFragment newInstance(String noArticlesText, String pageName) {
        SavedArticlesLoaderFragment fragment = new SavedArticlesLoaderFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_PAGE_NAME, pageName);
        args.putString(KEY_ARGS_NO_ARTICLES_TEXT, noArticlesText);
        fragment.setArguments(args);
        return fragment;
    }

    public static void makeTextViewVisible() {
        noArticlesView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public static void makeListViewVisible() {
        noArticlesView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result (missing or unreadable file) becomes an empty list, which later selects
        // the no-articles message.
        HashSet<PrestoItem> saved = SavedArticleHelper.readSavedArticleFile(getActivity());
        if (saved != null) {
            Object[] savedArray = saved.toArray();
            savedObjects = new ArrayList<Object>(Arrays.asList(savedArray));
        }
        else savedObjects = new ArrayList<>();
        sortedArticles = toItemList(savedObjects);
        // Newest first. When the adapter refreshes, it re-sorts into the same order with
        // its own comparator.
        Collections.sort(sortedArticles, new PrestoItemLastUpdatedComparator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_articles_loader, container, false);

        noArticlesView = (TextView) view.findViewById(R.id.saved_articles_textView);
        listView = (ListView) view.findViewById(R.id.saved_articles_list_view);

        noArticlesView.setBackgroundColor(getResources().getColor(R.color.alertOverlay));

        String noArticlesText = getArguments().getString(KEY_ARGS_NO_ARTICLES_TEXT);
        pageName = getArguments().getString(KEY_ARGS_PAGE_NAME);

        noArticlesView.setText(noArticlesText);
        // The choice uses the list loaded in onCreate. When it is empty no adapter is created, so
        // a later refresh through onLoginStatusChanged has nothing to update in this view.
        if (savedObjects.isEmpty()) {
            noArticlesView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        else {
            Boolean hasAccess = ((MainActivity) getActivity()).getHasAccess();
            adapter = new SavedArticlesAdapter(getActivity(), R.id.saved_articles_list_view, sortedArticles);
            listView.setAdapter(adapter);
            listView.setBackgroundColor(getResources().getColor(R.color.alertOverlay));
            listView.setOnItemClickListener(new SavedArticlesItemClickListener(this));

        }

        return view;
    }

    /**
     * Same read as the adapter's copy: a serialized HashSet from the files directory, or null on a
     * missing file or any failure. It needs the fragment to be attached, because it uses
     * getActivity().
     */
    public HashSet<PrestoItem> readSavedArticleFile() {
        String path = getActivity().getFilesDir().getPath() + "/savedArticlesFile";
        File savedArticlesFile = new File(path);
        HashSet<PrestoItem> savedArticles = null;

        if (savedArticlesFile.exists()) {
            try (ObjectInputStream reader = new ObjectInputStream(new FileInputStream(savedArticlesFile))) {
                savedArticles = (HashSet<PrestoItem>) reader.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return savedArticles;
    }

    @Override
    public void onLoginStatusChanged(boolean loggedIn) {
        // update whatever is in the adapter; there is none when no articles were saved
        if (adapter != null) {
            // The adapter's notifyDataSetChanged rereads the saved file and rebinds the rows, so
            // lock badges follow the new access state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Registered only while started, and removed in onStop, so login changes are not delivered
        // to a stopped fragment. The host must be a MainActivity.
        super.onStart();
        ((MainActivity) getActivity()).addLoginStatusListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).removeLoginStatusListener(this);
    }

    /**
     * Casts each element to PrestoItem while iterating; a foreign object throws
     * ClassCastException.
     */
    private List<PrestoItem> toItemList(List<Object> objects) {
        List<PrestoItem> itemList = new ArrayList<>();
        for (PrestoItem item : (List<PrestoItem>) (List) objects) {
            itemList.add(item);
        }
        return itemList;
    }

}
