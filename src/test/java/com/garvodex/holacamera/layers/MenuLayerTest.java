/*
 * Drives the menu screen. The camera card is sized into a half-hidden circle, a camera result is
 * forwarded to the editor, an ad is loaded when the menu comes back after the editor, and back
 * needs two presses. Lifecycle round trips on the shared controller stand in for leaving and
 * returning.
 */
package com.garvodex.holacamera.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.tians.renjain.hola.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.EncodedStrings;
import unnamed.InterstitialAdLoader;

/**
 * The menu opens the editor and the camera, forwards a photo to the editor, loads an ad
 * after the editor and exits on a second back press.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuLayerTest {

    final ActivityController<MenuLayer> controller = Robolectric.buildActivity(MenuLayer.class).setup();
    final MenuLayer menu = controller.get();
    final ShadowActivity shadow = shadowOf(menu);

    @Test
    public void opensTheCameraAndTheEditorAndLoadsAnAdOnReturn() {
        int width = menu.getResources().getDisplayMetrics().widthPixels;
        CardView card = menu.findViewById(R.id.take_photo);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) card.getLayoutParams();
        // The card is a square as wide as the screen.
        assertEquals(width, params.width);
        assertEquals(width, params.height);
        // The negative bottom margin of half the width pushes the lower half of the card out of
        // view. With a 320 px width, the card is 320 by 320 with a margin of -160 and a radius of
        // 160.
        assertEquals(-width / 2, params.bottomMargin);
        // A radius of half the width turns the square into a circle. The 0.5 tolerance allows for
        // float rounding.
        assertEquals(width / 2, card.getRadius(), 0.5);

        card.performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(CameraLayer.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1, camera.requestCode);
        // A camera result with a path opens the editor and passes the same path on.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra(EncodedStrings.pathExtra, "/photo.jpg"));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(DesignCreativeLayer.class.getName(), editor.getComponent().getClassName());
        assertEquals("/photo.jpg", editor.getStringExtra(EncodedStrings.pathExtra));

        // Stopping and restarting the menu after the editor was opened creates an ad and starts
        // it.
        controller.pause().stop().restart().start().resume();
        InterstitialAdLoader first = menu.ad;
        assertTrue(first.started);

        menu.findViewById(R.id.collage).performClick();
        assertEquals(DesignCreativeLayer.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().restart().start().resume();
        // Each return after the editor releases the previous ad and starts a new one.
        assertTrue(first.released);
        assertNotSame(first, menu.ad);
        assertTrue(menu.ad.started);
    }

    @Test
    public void aCancelledCameraOrAPlainRestartOpensAndLoadsNothing() {
        menu.findViewById(R.id.take_photo).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        shadow.clearNextStartedActivities();
        // A cancelled camera result opens nothing.
        shadow.receiveResult(camera, Activity.RESULT_CANCELED, new Intent());
        assertNull(shadow.getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
        // With no editor opened, a restart loads no ad, so the ad field stays null.
        assertNull(menu.ad);
    }

    @Test
    public void backExitsOnlyOnASecondPress() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the exit hint.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(menu.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press finishes the menu.
        assertTrue(menu.isFinishing());
    }
}
