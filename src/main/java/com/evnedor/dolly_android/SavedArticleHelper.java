package com.evnedor.dolly_android;

import android.content.Context;

import com.evnedor.dolly_android.model.PrestoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Reads and writes the saved articles: a serialized HashSet of PrestoItems in the file
 * savedArticlesFile of the app's files directory.
 */
public class SavedArticleHelper {
    public static final String TAG = "SavedArticleHelper";

    private static File getSavedArticlesFile(Context context) {
        return new File(context.getFilesDir().getPath() + "/savedArticlesFile");
    }

    /**
     * Returns null when the file does not exist or cannot be read. Read errors are only printed.
     */
    public static HashSet<PrestoItem> readSavedArticleFile(Context context) {
        File savedArticlesFile = getSavedArticlesFile(context);
        HashSet<PrestoItem> savedArticles = null;

        if (savedArticlesFile.exists()) {
            try (ObjectInputStream reader = new ObjectInputStream(new FileInputStream(savedArticlesFile))) {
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
     * Adds the item to the saved articles; an equal item (same url) already saved is replaced.
     */
    public static void saveArticle(Context context, PrestoItem item) {
        HashSet<PrestoItem> savedArticles = removeEqual(context, item);
        savedArticles.add(item);
        writeSavedArticleFile(context, savedArticles);
    }

    /**
     * Removes every saved item equal to the given one (same url).
     */
    public static void removeArticle(Context context, PrestoItem item) {
        writeSavedArticleFile(context, removeEqual(context, item));
    }

    private static HashSet<PrestoItem> removeEqual(Context context, PrestoItem item) {
        HashSet<PrestoItem> savedArticles = readSavedArticleFile(context);
        if (savedArticles == null) {
            savedArticles = new HashSet<PrestoItem>();
        }
        // Every saved item equal to the given one goes, so none is left behind
        for (Iterator<PrestoItem> it = savedArticles.iterator(); it.hasNext();) {
            if (it.next().equals(item)) {
                it.remove();
            }
        }
        return savedArticles;
    }

    private static void writeSavedArticleFile(Context context, HashSet<PrestoItem> savedArticles) {
        try {
            ObjectOutputStream writer = new ObjectOutputStream(new FileOutputStream(getSavedArticlesFile(context)));
            writer.writeObject(savedArticles);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
