/*
 * Shows the user's saved articles in a list, one row per item, and rebuilds that list from storage
 * on each refresh. The adapter keeps its own copy of the items, and getCount and getView read only
 * that copy. notifyDataSetChanged replaces the copy with the current contents of the
 * saved-articles file and sorts it in reverse order of SavedArticlesComparator. It then toggles
 * the static views of SavedArticlesLoaderFragment between the empty message and the list, so that
 * fragment's view must already exist. The context must be a MainActivity, because each row reads
 * its access flag.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnedor.dolly_android.model.PrestoItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.SavedArticlesComparator;
import unnamed.SavedArticlesViewHolder;

public class SavedArticlesAdapter extends ArrayAdapter<PrestoItem> {
    public static final String TAG = "SavedArticlesAdapter";

    /**
     * Private working list; it is replaced wholesale on every notifyDataSetChanged, so references
     * taken earlier go stale.
     */
    private List<PrestoItem> items;
    /**
     * Cast to MainActivity in getView, so the adapter only works when built with that activity.
     */
    private Context context;

    public SavedArticlesAdapter(Context context, int resource, List<PrestoItem> objects) {
        super(context, resource, objects);
        // Copied, so reassigning or sorting this list never changes the caller's list, which is
        // the fragment's static sortedArticles.
        items = new ArrayList<>(objects);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        // Position must be below getCount(), which is the size of this same list.
        final PrestoItem item = items.get(position);
        SavedArticlesViewHolder holder;

        // Inflates and looks up child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // attachToRoot is false because the ListView attaches the row itself.
            v = inflater.inflate(R.layout.saved_articles_list_item, parent, false);

            holder = new SavedArticlesViewHolder(this, null);

            holder.thumbnail = (ImageView) v.findViewById(R.id.list_item_imageView);
            holder.title = (TextView) v.findViewById(R.id.story_row_item_title_textView);
            holder.subtitle = (TextView) v.findViewById(R.id.story_row_item_subtitle_textView);
            holder.badge = (ImageView) v.findViewById(R.id.paywall_lock_imageView);

            v.setTag(holder);
        }
        else holder = (SavedArticlesViewHolder) v.getTag();

        holder.title.setText(item.getHeadline());
        holder.subtitle.setText(item.getFuzzyTime());
        boolean hasAccess = ((MainActivity) context).getHasAccess();
        // The lock badge shows only for metered items while the user lacks access. Both branches
        // set visibility so that a recycled row never keeps the previous row's badge.
        if (item.isMetered() && !hasAccess) { holder.badge.setVisibility(View.VISIBLE); }
        else holder.badge.setVisibility(View.GONE);
        // Picasso ties the request to the ImageView, so binding a recycled row replaces any load
        // still pending for the old item.
        Picasso.with(getContext()).load(item.getThumbnailUrl()).fit().centerCrop().into(holder.thumbnail);

        return v;
    }

    /**
     * Populate the adapter from the saved articles file and notify.
     */
    @Override
    public void notifyDataSetChanged() {
        HashSet<PrestoItem> saved = SavedArticleHelper.readSavedArticleFile(context);
        // A null result (no file or a failed read) becomes an empty array, so the list simply
        // becomes empty.
        Object[] savedArray = saved != null ? saved.toArray() : new Object[0];
        items = toItemList(new ArrayList<>(Arrays.asList(savedArray)));
        Collections.sort(items, Collections.reverseOrder(new SavedArticlesComparator(this)));
        // The static fragment views are assigned in onCreateView; calling this before that view
        // exists would throw.
        if (items.isEmpty()) {
            SavedArticlesLoaderFragment.makeTextViewVisible();
        }
        else {
            SavedArticlesLoaderFragment.makeListViewVisible();
        }
        // Called last, after items has been replaced, so the ListView re-queries the new count and
        // rows.
        super.notifyDataSetChanged();
    }

    /**
     * Reads a Java-serialized HashSet from "savedArticlesFile" in the app's files directory. It
     * returns null when the file is absent or any read or deserialization error occurs.
     */
    public HashSet<PrestoItem> readSavedArticleFile() {
        String path = context.getFilesDir().getPath() + "/savedArticlesFile";
        File savedArticlesFile = new File(path);
        HashSet<PrestoItem> savedArticles = null;

        if (savedArticlesFile.exists()) {
            try (ObjectInputStream reader = new ObjectInputStream(new FileInputStream(savedArticlesFile))) {
                // Unchecked cast: element types are only checked when each element is later used
                // as a PrestoItem.
                savedArticles = (HashSet<PrestoItem>) reader.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return savedArticles;
    }

    /**
     * Each element is cast to PrestoItem during iteration, so a foreign object in the set throws
     * ClassCastException here.
     */
    private List<PrestoItem> toItemList(List<Object> objects) {
        List<PrestoItem> itemList = new ArrayList<>();
        for (PrestoItem item : (List<PrestoItem>) (List) objects) {
            itemList.add(item);
        }
        return itemList;
    }

}
