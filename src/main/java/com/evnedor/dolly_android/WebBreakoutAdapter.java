/*
 * Adapts a list of loosely typed JSON entries for a ListView, showing each entry's "display" and
 * "url" strings in two text views of a row_webbreakout row. getView reuses a recycled row when it
 * gets one and inflates a new row otherwise.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnedor.dolly_android.model.UrlItem;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class WebBreakoutAdapter extends ArrayAdapter<UrlItem> {
    public static final String TAG = "WebBreakoutAdapter";

    private Context context;
    /**
     * Held as Object because the entries are maps, even though the adapter is declared for
     * UrlItem.
     */
    private List<Object> items;

    public WebBreakoutAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.items = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater;

            inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_webbreakout, parent, false);
        }

        TextView display = (TextView) convertView.findViewById(R.id.cell_text_1);
        TextView url = (TextView) convertView.findViewById(R.id.cell_text_2);

        String displayText;
        String urlText;

        // The urls come in loosely typed from the JSON data, so each entry is a LinkedTreeMap
        LinkedTreeMap entry = (LinkedTreeMap) items.get(position);
        // A missing key gives null text; a value that is not a String throws ClassCastException.
        displayText = (String) entry.get("display");
        urlText = (String) entry.get("url");

        display.setText(displayText);
        url.setText(urlText);

        return convertView;
    }
}
