/*
 * Supplies the menu list with one row per web action. It reuses recycled rows, highlights the
 * selected position, and wires each row's tap to a listener chosen by action type and position.
 * The constructor picks the first highlighted row from a card id and falls back to row 0.
 * GuestActionClickListener reads the activity and writes currentWebActionId back through these
 * package-level fields.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class WebActionAdapter extends ArrayAdapter {
    private static final String TAG = "SOLSALORCard.WebActionAdap";
    /**
     * Holds a row position, not an item id; it is never negative after construction.
     */
    int currentWebActionId;
    MobileIDBaseActivity activity;

    public WebActionAdapter(MobileIDBaseActivity activity, int textViewResourceId, CardList objects, int currentCardId) {
        super(activity, textViewResourceId, objects);
        currentWebActionId = objects.indexOfCardId(currentCardId);
        // A negative index from indexOfCardId selects the first row.
        if (currentWebActionId < 0) {
            currentWebActionId = 0;
        }
        String mobileIdMsg = "WebActionAdapter: " + currentWebActionId;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        String mobileIdMsg = "getView position " + position + " currentWebActionID " + currentWebActionId;
        WebAction webAction = (WebAction) getItem(position);

        // Inflates only when no recycled row is offered; with a null parent, the layout's root
        // layout parameters are not applied.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.webaction_layout, null);
        }
        if (webAction != null) {
            TextView textView = convertView.findViewById(R.id.webaction_text_view);
            textView.setText(webAction.getTitle());
            // A recycled row drops the icon and action of the item it showed before.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // A row whose action is unhandled is left untappable; a later setOnClickListener makes
            // the row clickable again.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);

            mobileIdMsg = "getView position " + position + " o != null - title " + webAction.getTitle()
                    + " actionType " + webAction.getActionType();

            // Both branches set a background, so a recycled row loses the highlight of the
            // position it showed before.
            if (currentWebActionId == position) {
                convertView.setBackgroundColor(activity.getResources().getColor(R.color.dim_foreground_disabled_material_dark));
            } else {
                convertView.setBackgroundColor(activity.getResources().getColor(R.color.background_material_light));
            }
            // Type 0 matches titles ignoring case, so "Attendance" gets the attendance icon.
            // Titles with no match get no icon but are still clickable, and a null title would
            // throw here.
            if (webAction.getActionType() == 0) {
                mobileIdMsg = "getView - normal web activity - " + webAction.getTitle();
                String title = webAction.getTitle().toLowerCase();
                switch (title) {
                    case "attendance":
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_assignment_ind_24px, 0, 0, 0);
                        break;
                    case "notifications":
                        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_notifications_24px, 0, 0, 0);
                        break;
                }
                convertView.setOnClickListener(new MenuItemClickListener(this, position));
            } else if (webAction.getActionType() == 1) {
                mobileIdMsg = "getView - local activity actionType " + webAction.getTitle();
                // Position 0 always opens the card, whatever its URL.
                if (position == 0) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_credit_card_24px, 0, 0, 0);
                    convertView.setOnClickListener(new CardOpenClickListener(this, position));
                } else if (webAction.getUrl() != null && webAction.getUrl().equals("*GUEST*")) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_group_24px, 0, 0, 0);
                    convertView.setOnClickListener(new GuestActionClickListener(this, position));
                } else {
                    mobileIdMsg = "getView - Error - Unhandled appaction [" + webAction.getUrl() + "] - should disable or hide";
                }
            } else {
                // Any other action type shows only its title, with no icon and no tap handler.
                mobileIdMsg = "getView - Error - Unhandled appaction actionType " + webAction.getActionType()
                        + "- should disable or hide";
            }
        } else {
            // A null item leaves the row exactly as it was inflated or recycled.
            mobileIdMsg = "getView - webactions.get(" + position + ") return null";
        }

        return convertView;
    }

    /**
     * Walks each position from 0 to getCount() minus 1, skips null items, and builds one
     * description string per action from its id, title, enabled flag and type.
     */
    public void dumpActions() {
        String mobileIdMsg;
        mobileIdMsg = "dumpCurrentActions webactions.size() = " + getCount();
        WebAction webAction;
        for (int actionCnt = 0; actionCnt < getCount(); actionCnt++) {
            webAction = (WebAction) getItem(actionCnt);
            if (webAction != null) {
                mobileIdMsg = "webactions[" + actionCnt + "]" +
                        " id " + webAction.getItemId() +
                        " title " + webAction.getTitle() +
                        " isActive " + webAction.isEnabled() +
                        " actionType " + webAction.getActionType();
            }
        }
    }
}
