/*
 * Checks a collage card's touch handling by sending it synthetic touch events. It drags the card
 * with one finger, scales it with two, and reads the listener's flags after each step.
 */
package com.telvifen.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.MotionEvent;

import com.garvodex.holacamera.layers.DesignCreativeLayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A collage card follows one finger and scales with two.
 */
@RunWith(RobolectricTestRunner.class)
public class CardViewTest {

    /** A touch with one pointer for each (x, y) pair given. */
    static MotionEvent touch(int action, float... xy) {
        // Each (x, y) pair becomes one pointer with ids 0, 1 and so on. A trailing odd value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The event is built with a touchscreen source, so the card handles it as an ordinary
        // finger touch.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void oneFingerDragsTheCardAndTwoFingersScaleIt() throws Exception {
        CardView card = (CardView) DesignCreativeLayerTest.open(DesignCreativeLayerTest.jpeg("card", 50, 50))
                .collageRoot.getChildAt(0);

        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 35));
        assertTrue(card.touchListener.pressed && card.touchListener.dragging);
        // The drag moved 50 − 10 = 40 across and 35 − 10 = 25 down.
        assertEquals(40, card.getTranslationX(), 0.01);
        assertEquals(25, card.getTranslationY(), 0.01);
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 35));
        // Lifting the finger clears both flags.
        assertFalse(card.touchListener.pressed || card.touchListener.dragging);

        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The index shift marks pointer 1 as the one going down. The fingers start 100 apart.
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                100, 100, 200, 100));
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        assertTrue(card.touchListener.scaling);
        assertFalse(card.touchListener.dragging);
        // The fingers are now 200 apart, so the scale goes from 1 to 200 / 100 = 2.
        assertEquals(2, card.getScaleX(), 0.01);
        assertEquals(2, card.getScaleY(), 0.01);
        // Scaling leaves the earlier translation of 40 unchanged.
        assertEquals(40, card.getTranslationX(), 0.01);
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                100, 100, 300, 100));
        // Lifting the second finger ends the pinch.
        assertFalse(card.touchListener.scaling);
    }
}
