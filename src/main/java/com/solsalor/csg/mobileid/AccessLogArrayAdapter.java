/*
 * Feeds a list view with access log rows. Each setItems call turns RecordEntry objects into
 * AccessLogEntry rows and rebuilds the shared list from scratch, taking the detail text from
 * formatKey and the label from formatHeader, and then redraws once. getView reads that same list
 * by position and fills the two text views of a newly inflated row. The two overloads differ only
 * in how they handle an empty input and in whether the input list is kept.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows RecordEntry items as detail/label rows. The list given to the constructor is the one
 * ArrayAdapter reads, so the clear() and add() calls below change what the base class counts and
 * returns.
 */
public class AccessLogArrayAdapter
        extends ArrayAdapter<AccessLogEntry> {
    private static final String TAG = "SEOS_KeyListArrayAdaptr";

    private final Context context;
    /**
     * This is the same ArrayList passed to super. Changes to it reach the base class, but the list
     * only redraws after notifyDataSetChanged().
     */
    private final ArrayList<AccessLogEntry> adapterItems;
    /**
     * Keeps the last list passed to setItems(List); the LinkedList overload never updates it.
     */
    private List items;

    static public String deviceKey = "325ADA9F" ;
    public AccessLogArrayAdapter(Context context, ArrayList<AccessLogEntry> adapterItems) {
        super(context, R.layout.seos_key_list_option,   adapterItems);
        this.context = context;
        this.adapterItems = adapterItems;
    }

    /**
     * Every element must be a RecordEntry, or the cast throws ClassCastException. An empty list
     * leaves the adapter with no rows, unlike the LinkedList overload. A LinkedList argument
     * resolves to that overload, since it is the more specific match.
     */
    public void setItems(List items) {
        this.items = items;
        // Clearing first means no rows from an earlier call survive. A null argument throws a
        // NullPointerException in the loop after the list has already been cleared, and
        // notifyDataSetChanged is not reached.
        adapterItems.clear();

        String theDetail ;
        String theCardNum ;

        for (int i = 0 ; i < this.items.size(); i++) {
            theDetail = ((RecordEntry) items.get(i)).formatKey();
            theCardNum = ((RecordEntry) items.get(i)).formatHeader();

            String logString = "setItems - theDetail [" + theDetail +"]";

            logString = "setItems - Card Number [" + theCardNum +"]";

            // formatKey() supplies the detail text and formatHeader() the label.
            adapterItems.add(new AccessLogEntry(theDetail, theCardNum));
        }
        // One notification after all the adds, so the view redraws once per call, not once per
        // row.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call rather than reusing convertView. Rows use
        // access_log_list_option, not the layout given to super.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.access_log_list_option, parent, false);

        TextView detailView = view.findViewById(R.id.accessLogDetail);
        TextView labelView = view.findViewById(R.id.accessLogLabel);

        // position stays below the base-class count, which comes from this same adapterItems list,
        // so get(position) is in range.
        detailView.setText(adapterItems.get(position).getDetail());
        labelView.setText(adapterItems.get(position).getLabel());
        return view;
    }

    /**
     * An empty list yields one placeholder row with an empty detail and the label "Empty List", so
     * this path always leaves at least one row.
     */
    public void setItems(LinkedList rdrLevelEntries) {
        adapterItems.clear();
        if (rdrLevelEntries.isEmpty()) {
            adapterItems.add(new AccessLogEntry("", "Empty List"));
        } else {
            RecordEntry recEntry;


            String theDetail ;
            String theCardNum ;

            // Rows appear in the LinkedList's iteration order, head first.
            for (Object rdrLevelEntry : rdrLevelEntries) {
                recEntry = (RecordEntry) rdrLevelEntry;
                theCardNum = recEntry.formatHeader();
                theDetail = recEntry.formatKey();

                String logString = "setItems - theDetail [" + theDetail +"]";
                logString = "setItems - Card Number [" + theCardNum +"]";

                adapterItems.add(new AccessLogEntry(theDetail, theCardNum));
            }
        }
        notifyDataSetChanged();
    }
}
