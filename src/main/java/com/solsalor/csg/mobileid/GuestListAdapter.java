/*
 * Renders each guest as a row with two text lines and a status icon tinted black or green. The
 * adapter keeps its own reference to the list it was given and reads each row from that list by
 * position.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GuestListAdapter extends ArrayAdapter {
    private static final String TAG = "GuestListArrayAdapter";
    /**
     * Both tints are fully opaque ARGB values.
     */
    private static final int COLOR_BLACK = 0xff000000;
    private static final int COLOR_GREEN = 0xff00ff00;
    private final Context context;
    private final ArrayList items;

    public GuestListAdapter(Context context_, ArrayList items_) {
        super(context_, R.layout.guest_list_option, items_);
        this.context = context_;
        this.items = items_;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView, so a row never carries text or
        // tint left over from an earlier item.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.guest_list_option, parent, false);

        TextView textView1 = rowView.findViewById(R.id.displayLine1);
        TextView textView2 = rowView.findViewById(R.id.displayLine2);
        ImageView imageView = rowView.findViewById(R.id.statusImage);

        // Each item must be a GuestListItem, or these casts throw.
        textView1.setText(((GuestListItem) items.get(position)).getLine1());
        textView2.setText(((GuestListItem) items.get(position)).getLine2());

        // Only a status of exactly "0" tints black; any other status string tints green, and a
        // null status would throw here.
        if (((GuestListItem) items.get(position)).getStatus().compareTo("0") == 0) {
            imageView.setColorFilter(COLOR_BLACK);
        } else {
            imageView.setColorFilter(COLOR_GREEN);
        }

        return rowView;
    }
}
