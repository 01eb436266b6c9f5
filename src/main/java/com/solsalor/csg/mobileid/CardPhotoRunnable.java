/*
 * Runnable that sets the patron image view on the card activity from a bitmap captured at
 * construction; it touches views, so it has to run on the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
* Shows the patron's photo, or clears the image when there is none.
 */
class CardPhotoRunnable implements Runnable
{
    final CardActivity activity;
    final Bitmap photo;

    CardPhotoRunnable(CardActivity activity, Bitmap photo)
    {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void run()
    {
    	// A null photo shows a transparent colour resource instead, so an earlier patron image
    	// does not stay visible.
    	if (photo == null)
    	{
            ((ImageView) activity.findViewById(R.id.patronImageView)).setImageResource(android.R.color.transparent);
    	}
    	else
    	{
            ((ImageView) activity.findViewById(R.id.patronImageView)).setImageBitmap(photo);
    	}
    }
}
