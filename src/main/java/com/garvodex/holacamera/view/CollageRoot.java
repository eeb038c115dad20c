/*
 * Keeps the collage as a FrameLayout whose children are the image cards. addImage appends one card
 * per bitmap, isEmpty reads the child count, and reset removes every card.
 */
package com.garvodex.holacamera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.telvifen.collage.CardView;

/**
 * The collage: one card for each image, centred at the image's size.
 */
public class CollageRoot extends FrameLayout {

    public CollageRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImage(Bitmap bitmap) {
        // The card gets no XML attributes, so it has only the defaults of its own constructor.
        CardView card = new CardView(getContext(), null);
        card.setImageBitmap(bitmap);
        // WRAP_CONTENT with Gravity.CENTER starts each card centred. A FrameLayout draws children
        // in the order they were added, so newer cards sit on top.
        addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    public void reset() {
        removeAllViews();
    }
}
