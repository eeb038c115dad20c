/*
 * Displays an image stretched to fill its bounds (FIT_XY) with a DragTouchListener attached for
 * touch handling. Each draw strokes an 8-px white border inset 8 px from the edges.
 * resetTouchState clears the listener's pressed, scaling and dragging flags.
 */
package com.telvifen.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DragTouchListener;

public class CardView extends ImageView {

    public Paint borderPaint;//Border
    public DragTouchListener touchListener;

    //<editor-fold desc="Init">

    public CardView(Context context, AttributeSet attrs) {
        // The two-argument constructor, used by XML inflation, goes through the three-argument one
        // and then adds 8 px padding so the image sits inside the border.
        this(context, attrs, 0);
        setup();
        // Default settings
        setPadding(8, 8, 8, 8);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
        // The Paint is a stroke only, 8 px wide, anti-aliased and white.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(8);

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setup() {
        // FIT_XY scales the bitmap to the exact view size without keeping its aspect ratio.
        setScaleType(ScaleType.FIT_XY);
        touchListener = new DragTouchListener();
        setOnTouchListener(touchListener);
        touchListener.attach(this);
    }

    //</editor-fold>

    public void resetTouchState() {
        // Resets the touch state flags
        touchListener.pressed = false;
        touchListener.scaling = false;
        touchListener.dragging = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the rectangle's edge, so with width 8 on a rect inset by 8 it
        // covers 4 to 12 px in from each side.
        canvas.drawRect(8, 8, getWidth() - 8, getHeight() - 8, borderPaint);
    }

}
