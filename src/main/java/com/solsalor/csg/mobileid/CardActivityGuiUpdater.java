package com.solsalor.csg.mobileid;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

class CardActivityGuiUpdater implements Runnable {
    final CardActivity cardActivity;

    CardActivityGuiUpdater(CardActivity cardActivity) {
        this.cardActivity = cardActivity;
    }

    @Override
    public void run() {
        LinearLayout swipeLayout = (LinearLayout) cardActivity.findViewById(R.id.swipeLayout);
        TextView statusText = (TextView) cardActivity.findViewById(R.id.statusText);
        ImageView imageView = (ImageView) cardActivity.findViewById(R.id.barcodeImageView);

        // updateBackground runs on every update, before any view is changed.
        cardActivity.updateBackground();

        // guiState 1 hides the swipe area and the status text; 0 and any other value show them
        // with the barcode.
        switch (cardActivity.guiState) {
            case 1:
                swipeLayout.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                break;
            default:
                String logMsg = "updateGUIState - Unknown mAppState " + cardActivity.guiState;
                // Unknown states are shown like the swipe card state
            case 0:
                swipeLayout.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);

                // lastDestination must not be null; an empty value hides the barcode instead of
                // encoding it.
                if (!cardActivity.lastDestination.isEmpty()) {
                    Bitmap bitMap = null;
                    try {
                        bitMap = Shared.encodeBarcodeBitmap(cardActivity.lastDestination, BarcodeFormat.PDF_417, 800, 600);
                        imageView.setImageBitmap(bitMap);
                    } catch (WriterException e) {
                        // An encoding failure leaves bitMap null, so the image view is hidden
                        // below.
                        e.printStackTrace();
                    }

                    // Doublecheck image returned is usable
                    if (bitMap == null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                break;
        }

        // The name text and refreshViews run whatever guiState holds.
        TextView nameText = (TextView) cardActivity.findViewById(R.id.nameText);

        String logMsg = "updateGUIState - updating nameText to " + cardActivity.patronName;
        nameText.setText(cardActivity.patronName);

        cardActivity.refreshViews();
    }
}
