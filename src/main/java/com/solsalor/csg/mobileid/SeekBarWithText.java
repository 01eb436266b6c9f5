/*
 * Draws a seek bar with a hint string centred over it, white, faux-bold and with a shadow. All
 * three constructors set up the same paint, and setHintText redraws with the new text.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarWithText extends AppCompatSeekBar {
	private Paint textPaint;
	private String hintText = "Swipe Card";

	//Don't forget to limit the length of the text, its not multiline
	public synchronized void setHintText( String hintText ) {
		// Both setHintText and onDraw are synchronized on this view, so the text cannot change
		// while a frame is being drawn. postInvalidate lets the call come from a thread other than
		// the UI thread.
		this.hintText = hintText;
		drawableStateChanged();
		postInvalidate();
	}

	@Override
	synchronized protected void onDraw( Canvas canvas ) {
		super.onDraw(canvas);
		Rect bounds = new Rect();
		textPaint.getTextBounds( hintText, 0, hintText.length(), bounds );
		// Text bounds are measured from the baseline, so subtracting their centre puts the text's
		// visual centre at the view centre. For example, width 200 and bounds centreX 40 give x =
		// 60.
		int x = getWidth() / 2 - bounds.centerX();
		int y = getHeight() / 2 - bounds.centerY();
		canvas.drawText( hintText, x, y, textPaint );
		// Re-applies the constructor's shadow, so it only affects later draws.
		textPaint.setShadowLayer(2, 2, 2, Color.BLACK);
	}

	public void setTextColor( int color ) {
		this.textPaint.setColor(color);
		drawableStateChanged();
	}

	public SeekBarWithText( Context context ) {
		super(context);
		textPaint = new Paint();
		textPaint.setColor( Color.WHITE);
		// Paint text size is in pixels, so 24 is not scaled for screen density.
		textPaint.setTextSize( 24 );
		textPaint.setShadowLayer(2, 2, 2, Color.BLACK);
		textPaint.setFakeBoldText(true);
	}

	public SeekBarWithText( Context context, AttributeSet attrs ) {
		super(context, attrs);
		textPaint = new Paint();
		textPaint.setColor( Color.WHITE);
		textPaint.setTextSize( 24 );
		textPaint.setShadowLayer(2, 2, 2, Color.BLACK);
		textPaint.setFakeBoldText(true);
	}

	public SeekBarWithText( Context context, AttributeSet attrs, int defStyle ) {
		super(context, attrs, defStyle);
		textPaint = new Paint();
		textPaint.setColor( Color.WHITE );
		textPaint.setTextSize( 24 );
		textPaint.setShadowLayer(2, 2, 2, Color.BLACK);
		textPaint.setFakeBoldText(true);
	}
}
