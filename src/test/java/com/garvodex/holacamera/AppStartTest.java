/*
 * Boots the app under Robolectric as the system would, from the manifest's launcher entry. It then
 * steps the main looper's clock to pin down when the splash hands over to the menu. A second test
 * shows that destroying the splash before the delay cancels the handover.
 */
package com.garvodex.holacamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.garvodex.holacamera.layers.IndexLayer;
import com.garvodex.holacamera.layers.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import unnamed.AdSet;
import unnamed.AppBootstrap;

/**
 * The app starts as Android starts it, from its manifest: the application, then the
 * launcher's splash, which opens the menu after 1000 ms. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch(Application app) throws Exception {
        // The launcher intent comes from the merged manifest, so the test follows whichever
        // activity is declared as the launcher instead of naming it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void startsTheApplicationThenTheSplashThenTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before any test code runs, so its instance must
        // already be set.
        assertSame(app, MyApplication.instance);
        assertSame(IndexLayer.class, AppBootstrap.launcher);
        AdSet facebook = AppBootstrap.adSets.get(0);
        AdSet adMob = AppBootstrap.adSets.get(1);
        // These check the network names of the first two ad sets and the sizes of their native,
        // first banner group and interstitial id lists.
        assertEquals(Arrays.asList("facebook", 3, 3, 4), Arrays.asList(facebook.network, facebook.nativeIds.size(),
                facebook.bannerGroups.get(0).size(), facebook.interstitialIds.size()));
        assertEquals(Arrays.asList("admob", 3, 3, 0), Arrays.asList(adMob.network, adMob.nativeIds.size(),
                adMob.bannerGroups.get(0).size(), adMob.interstitialIds.size()));

        // The start time is taken before launching, so the delay is measured from the launch
        // itself.
        long start = SystemClock.uptimeMillis();
        ActivityController<Activity> splash = launch(app);
        assertTrue(splash.get() instanceof IndexLayer);
        // Showing the splash moves the clock on by a frame or so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
        // One millisecond early, nothing has been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A further second passes the deadline, so the delayed start of the menu fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuLayer.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The menu is built from the exact intent the splash sent, so any extras it carries reach
        // the menu.
        MenuLayer menu = Robolectric.buildActivity(MenuLayer.class, next).setup().get();
        assertTrue(menu.findViewById(com.tians.renjain.hola.camera.R.id.collage).isShown());
    }

    @Test
    public void splashClosedEarlyOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Destroying the splash before its delay must stop the pending start. Two seconds later,
        // no activity has been started.
        launch(app).destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
