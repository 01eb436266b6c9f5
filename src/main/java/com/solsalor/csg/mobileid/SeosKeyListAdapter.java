/*
 * Fills a list with KeyListItem entries, each shown in a seos_key_list_option row with the key
 * value and the key name in two text views.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SeosKeyListAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList keyList;

    public SeosKeyListAdapter(Context context, ArrayList keyList) {
        super(context, R.layout.seos_key_list_option, keyList);
        this.context = context;
        this.keyList = keyList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.seos_key_list_option, parent, false);
        TextView valueView = row.findViewById(R.id.locationDescription);
        TextView nameView = row.findViewById(R.id.locationNumber);

        // Each list element must be a KeyListItem, or this cast throws ClassCastException.
        valueView.setText(((KeyListItem) keyList.get(position)).getKeyValue());
        nameView.setText(((KeyListItem) keyList.get(position)).getKeyName());
        return row;
    }

    private static final String LOG_TAG = "SEOS_KeyListArrayAdaptr";
    public static String defaultKeyHex = "8DA0138D";
}
