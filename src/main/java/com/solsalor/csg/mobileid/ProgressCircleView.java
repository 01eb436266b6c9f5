/*
 * Draws a circular progress indicator: up to twenty arc segments run clockwise from the top,
 * around a filled disc edged by a darker ring. Callers set progress either as a percentage,
 * rounded to twentieths, or as a raw segment count, and they set the colors. onMeasure sizes the
 * view from the smaller side and scales the arc stroke and padding by width/1044, and onDraw then
 * uses those values. Setters only store values, so a change shows on the next draw.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class ProgressCircleView extends View {
    public static final int DEFAULT_INNER_COLOR = 0xFF3CB64A;
    public static final int DEFAULT_RING_COLOR = 0xFF30913B;
    public static final int COLOR_NONE = 0x00000000;
    public static final int TRACK_COLOR = 0xFFC71616;
    public static final int ARC_COLOR = 0xFF9F1111;
    private static final String LOG_TAG = "SOLSALORCard.ProgressCircl";
    /**
     * This base width sets the ring stroke and the starting padding; onMeasure rescales the arc
     * stroke and padding from it, while the ring keeps this width.
     */
    private final int baseStrokeWidth = 20;
    int centerX;
    int centerY;
    /**
     * The number of arcs onDraw paints. setProgressPercent yields 0 to 20 for 0 to 100 percent,
     * but neither setter caps it, so larger values repaint positions that are already drawn.
     */
    public int segmentCount;
    private int innerColor;
    private int outerColor;
    RectF arcBounds;
    Paint fillPaint;
    Paint ringPaint;
    Paint arcPaint;
    /**
     * The inset of the arc bounds from the view edge; it starts at the base width and is replaced
     * on each measure.
     */
    int padding;

    public ProgressCircleView(Context context) {
        super(context);
        innerColor = DEFAULT_INNER_COLOR;
        // Both colors start as the inner default; outerColor tints the segments and innerColor
        // tints the center disc.
        outerColor = DEFAULT_INNER_COLOR;
        padding = baseStrokeWidth;

        setFocusable(true);

        segmentCount = 0;
        arcBounds = new RectF(0, 0, 0, 0);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(DEFAULT_INNER_COLOR);

        ringPaint = new Paint();
        ringPaint.setStrokeWidth(baseStrokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(DEFAULT_RING_COLOR);

        arcPaint = new Paint();
        arcPaint.setColor(DEFAULT_INNER_COLOR);
        // Arcs start twice as thick as the ring until onMeasure rescales them, and BUTT caps end
        // each segment exactly at its sweep.
        arcPaint.setStrokeWidth(baseStrokeWidth * 2);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setStyle(Paint.Style.STROKE);

        setContentDescription(context.getString(R.string.progressButtonDescription));
    }

    /**
     * Sets the inner and outer colors of the circle.
     *
     * @param innerColor
     * @param outerColor
     */
    public void setCircleColors(int innerColor, int outerColor) {
        // Neither color setter invalidates the view, so the new colors appear on the next draw.
        this.innerColor = innerColor;
        this.outerColor = outerColor;
        String mobileIdMsg = "set mCircleInnerColor to " + this.innerColor;
        mobileIdMsg = "set mCircleOuterColor to " + this.outerColor;
    }

    public void setProgressPercent(int percent) {
        if (percent > 0) {
            // 20 segments make up 100 percent
            double segCalc = (double)percent * 20.0 / 100.0;
            // Rounds to whole segments: 37 percent gives 7.4 and 7 segments, 38 gives 7.6 and 8, 3
            // gives 0.6 and 1, and 2 gives 0.4 and nothing.
            segCalc = Math.round(segCalc);
            segmentCount = (int)segCalc;
        } else {
            // Zero and negative percents clear all segments.
            segmentCount = 0;
        }
    }

    public void setSegmentCount(int segCount) {
        // Stores the count with no range check.
        this.segmentCount = segCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Assumes the parent is a RelativeLayout, or the cast throws; -1 is RelativeLayout.TRUE,
        // so the view is re-centered in its parent on every draw.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        setLayoutParams(layoutParams);

        // Both axes use the width, so the arcs trace a circle even when the view is taller than it
        // is wide.
        arcBounds.set(padding, padding, getWidth() - padding, getWidth() - padding);

        // Android measures angles clockwise from three o'clock, so 270 is the top. Each 17-degree
        // arc is followed by a 1-degree gap, because segments step 18 degrees. The sixth segment
        // starts at 360, the same as 0, and the seventh wraps from 378 to 18.
        float baseStartAngle = 270.0f;
        float sweepAngle = 17.0f;
        float currentAngle = baseStartAngle;
        float discreteRotation = 360.0f / 20.0f;
        arcPaint.setColor(outerColor);
        for (int segCnt = 0;segCnt < segmentCount; segCnt++) {
            canvas.drawArc(arcBounds, currentAngle, sweepAngle, false, arcPaint);
            currentAngle += discreteRotation;
            if (currentAngle > 360.0f) {
                currentAngle -= 360;
            }
        }

        fillPaint.setColor(innerColor);
        ringPaint.setColor(MobileUtils.darkenColor(innerColor, 0.8F));
        centerX = centerY = getWidth() / 2;
        // The disc radius is the width times 432/1044, rounded. For a 1044-pixel view the radius
        // is 432 and the ring reaches 442, while the arcs' inner edge sits at 482; a 522-pixel
        // view gets a radius of 216.
        int barThickness = getWidth() / 2;
        double barThicknessCalc = getWidth() * 432.0 / 1044.0;
        barThickness = (int)Math.round(barThicknessCalc);

        // The fill is drawn first so the darker ring stroke lies on top of the disc's edge.
        canvas.drawCircle(centerX, centerY, barThickness, fillPaint);
        canvas.drawCircle(centerX, centerY, barThickness, ringPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Starts from the smaller side to make a square; a 1080 by 1500 AT_MOST pair measures 1080
        // by 1080.
        int newWidth = Math.min(widthSize, heightSize);
        int newHeight = Math.min(widthSize, heightSize);

        switch(heightMode) {
            // An exact height is kept even when it is larger, so an EXACTLY height of 1500 with a
            // width of 1080 measures 1080 by 1500, and onDraw still sizes the circle by width.
            case MeasureSpec.EXACTLY:
                newHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                newHeight = Math.min(newHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }

        // Every width mode ends with the smaller side, because newWidth is already no larger than
        // widthSize.
        switch(widthMode) {
            case MeasureSpec.EXACTLY:
                newWidth = Math.min(newWidth, widthSize);
                break;
            case MeasureSpec.AT_MOST:
                newWidth = Math.min(newWidth, widthSize);
                String mobileIdMsg = "onMeasure - AT_MOST - newWidth " + newWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
                mobileIdMsg = "onMeasure - any - newWidth " + newWidth;
                break;
        }

        // Adjust stroke width and padding to a defined percentage of width for scaling in landscape/portrait
        int strokeWidth;
        double widthRatio;
        // Scaling uses the spec's width, not the measured width: 1044 gives an arc stroke of 40
        // and padding of 20, while 522 gives 20 and 10.
        widthRatio = (double)widthSize * (double)baseStrokeWidth * 2.0;
        widthRatio = widthRatio / 1044.0;
        strokeWidth = (int)Math.round(widthRatio);
        arcPaint.setStrokeWidth(strokeWidth);

        widthRatio = (double)widthSize * (double)baseStrokeWidth;
        widthRatio = widthRatio / 1044.0;
        padding = (int)Math.round(widthRatio);

        setMeasuredDimension(newWidth, newHeight);
    }

    public void setCircleColor(int innerColor) {
        // One color serves both the segments and the center disc.
        this.innerColor = innerColor;
        this.outerColor = innerColor;
        String mobileIdMsg = "set mCircleInnerColor to " + this.innerColor;
        mobileIdMsg = "set mCircleOuterColor to " + this.outerColor;
    }
}
