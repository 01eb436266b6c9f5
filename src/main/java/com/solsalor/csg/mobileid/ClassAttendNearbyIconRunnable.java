/*
 * Sets the nearby icon in the publish fragment's root view from the fragment's publish state,
 * which is read when the runnable runs rather than when it is built.
 */
package com.solsalor.csg.mobileid;

import android.widget.ImageView;

/**
 * Restore proper icon for nearby connections
*/
class ClassAttendNearbyIconRunnable implements Runnable
{
    final ClassAttendPublishFragment fragment;

    ClassAttendNearbyIconRunnable(ClassAttendPublishFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ImageView iv = fragment.rootView.findViewById(R.id.nearbyImageView);

        // update nearby icon
        if (fragment.publishState == PublishState.PUB_OFF)
        {
            // Only PUB_OFF gets the grey icon; every other publish state shows the coloured logo.
            iv.setImageResource(R.drawable.ic_nearby_grey600_drawable_48dp);
        }
        else
        {
            iv.setImageResource(R.drawable.logo_nearby_color_mipmap_48dp);
        }

    }
}
