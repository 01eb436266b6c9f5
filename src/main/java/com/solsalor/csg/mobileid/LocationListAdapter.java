/*
 * Builds each row of the location list from a LocationListItem: long description, location number,
 * optional stats text, and a tinted icon with a short number drawn over it. The short number's
 * text colour is chosen from the tint's relative luminance, computed through linearize. Its font
 * shrinks as the number gets longer.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseActivity;

import java.util.ArrayList;

public class LocationListAdapter extends ArrayAdapter {
    private static final String TAG = "LocationListArrayAdapt";
    private static final int BLACK = -16777216;
    private static final int GREEN = -16711936;
    private static final int[] colorPalette = new int[]{-8355712, -16777088, -16776961, -16744448, -16744320, -16711936, -16711808, -16711681, -8388608, -8388480, -8388353, -8355585, -65536};
    private final CSGBaseActivity context;
    private final ArrayList locations;

    // Converts an 8-bit sRGB channel value to linear light
    double linearize(int val) {
        // Example: val 10 gives about 0.0392, just under 0.03928, so the linear branch returns
        // about 0.00304; val 255 gives 1.0 through the power branch.
        double d = val / 255.0d;
        return d <= 0.03928d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }

    public LocationListAdapter(CSGBaseActivity context, ArrayList locations) {
        // getView inflates location_list_option itself, so it never uses the layout id passed
        // here.
        super(context, R.layout.guest_list_option, locations);
        this.context = context;
        this.locations = locations;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call; convertView is not reused.
        View itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.location_list_option, parent, false);
        TextView locationDescText = (TextView) itemView.findViewById(R.id.locationDescription);
        TextView locationNumText = (TextView) itemView.findViewById(R.id.locationNumber);
        ImageView locationImage = (ImageView) itemView.findViewById(R.id.locationImage);
        TextView locationShortNumText = (TextView) itemView.findViewById(R.id.locationShortNum);
        TextView locationScoreText = (TextView) itemView.findViewById(R.id.locationScore);
        LocationListItem locItem = (LocationListItem) this.locations.get(position);
        LocationInfo loc = locItem.getLocation();
        locationDescText.setText(loc.getLongDescription());
        locationNumText.setText(loc.getLocation());
        // Stats show only when the setting is exactly "1"; any other value, including null, hides
        // the field with GONE.
        if ("1".equals(this.context.getSessionManager().getValue(SettingsKeys.KEY_SHOW_LOCATION_STATS))) {
            locationScoreText.setText(loc.getDisplayText());
            locationScoreText.setVisibility(View.VISIBLE);
        } else {
            locationScoreText.setVisibility(View.GONE);
        }
        int selectedColor = loc.getColor();
        locationImage.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
        // Relative luminance of the icon colour picks black or white text
        double luminance = ((0.2126d * linearize((selectedColor & 16711680) >> 16)) + (0.7152d * linearize((selectedColor & 65280) >> 8))) + (0.0722d * linearize(selectedColor & 255));
        locationShortNumText.setTextColor(luminance > 0.179d ? BLACK : Color.WHITE);
        String shortNum = loc.getShortLocation();
        // More than 8 characters gives 10sp, 7 or 8 gives 12sp, exactly 6 gives 16sp, and 5 or
        // fewer keep the layout's size; a null short number throws here.
        if (shortNum.length() > 8) {
            locationShortNumText.setTextSize(10.0f);
        } else if (shortNum.length() > 6) {
            locationShortNumText.setTextSize(12.0f);
        } else if (shortNum.length() > 5) {
            locationShortNumText.setTextSize(16.0f);
        }
        locationShortNumText.setText(shortNum);
        return itemView;
    }
}
