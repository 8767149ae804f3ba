/*
 * Builds one tweet record from a JSON object with seven string keys, each stored in a field and
 * read back through a getter.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterItem implements Serializable {
    private static final String KEY_DATE = "date";
    private static final String KEY_ID = "id";
    private static final String KEY_IMG = "img";
    private static final String KEY_NAME = "name";
    private static final String KEY_SNAME = "sname";
    private static final String KEY_TEXT = "text";
    private static final String KEY_TX = "tx";

    private static final String TAG = "TwitterItem";

    private String date;
    private String id;
    private String img;
    private String name;
    private String sname;
    private String text;
    private String tx;

    /**
     * getString makes each key required. The first missing key throws, the stack trace is printed,
     * and that field and every later one stay null. For example, a missing "img" leaves img, name,
     * sname, text and tx null, while date and id stay set.
     */
    public TwitterItem(JSONObject object) {

        try {
            date = object.getString(KEY_DATE);
            id = object.getString(KEY_ID);
            img = object.getString(KEY_IMG);
            name = object.getString(KEY_NAME);
            sname = object.getString(KEY_SNAME);
            text = object.getString(KEY_TEXT);
            tx = object.getString(KEY_TX);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSname() {
        return sname;
    }

    public String getText() {
        return text;
    }

    /**
     * getTz returns the value of the "tx" key.
     */
    public String getTz() {
        return tx;
    }
}
