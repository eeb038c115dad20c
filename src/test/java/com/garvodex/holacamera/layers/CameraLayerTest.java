/*
 * Drives the camera screen through its permission request, two shots and the result it returns,
 * and checks the flash and facing toggles. Each click helper waits for the shared background
 * executor and then idles the main looper, so file writes and their posted callbacks finish before
 * the asserts run.
 */
package com.garvodex.holacamera.layers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.google.android.cameraview.CameraView;
import com.tians.renjain.hola.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

import unnamed.BackgroundExecutor;
import unnamed.EncodedStrings;

/**
 * The camera screen asks for its permissions, then takes, cancels and keeps pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraLayerTest {

    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * camera screen.
     */
    final CameraLayer camera = Robolectric.buildActivity(CameraLayer.class).setup().get();

    void click(int id) throws Exception {
        camera.findViewById(id).performClick();
        // The empty task queues behind any file write, because the executor has a single thread.
        // get returns only after those writes are done.
        BackgroundExecutor.executor.submit(() -> { }).get();
        // Idling afterwards runs what the background work posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takesAPictureOnceGrantedCancelsItAndReturnsTheNext() throws Exception {
        // The screen asks for all three permissions, in this order, as soon as it is created.
        assertArrayEquals(PERMISSIONS, shadowOf(camera).getLastRequestedPermission().requestedPermissions);
        View shutter = camera.findViewById(R.id.ic_camera);
        // The shutter stays disabled until the permissions are granted.
        assertFalse(shutter.isEnabled());

        shadowOf(camera.getApplication()).grantPermissions(PERMISSIONS);
        // Request code 1 is delivered together with all three grants. Granting in the shadow first
        // keeps a later hasPermissions check consistent with this result.
        camera.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(shutter.isEnabled());

        click(R.id.ic_camera);
        File cancelled = camera.photoFile;
        // The shot is written into the external cache directory and must decode as an image.
        assertEquals(camera.getExternalCacheDir(), cancelled.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(cancelled.getPath()));
        assertEquals(View.GONE, shutter.getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ic_okay).getVisibility());
        // After a shot, the preview is closed and the okay control replaces the shutter.
        assertFalse(camera.cameraView.opened);

        click(R.id.ic_cancel);
        // Cancelling deletes the shot, restores the shutter and reopens the camera.
        assertFalse(cancelled.exists());
        assertEquals(View.VISIBLE, shutter.getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.ic_cancel).getVisibility());
        assertTrue(camera.cameraView.opened);

        click(R.id.ic_camera);
        click(R.id.ic_okay);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra(EncodedStrings.pathExtra);
        assertTrue(new File(path).isFile());
        // Exactly one file is left in the cache, so the cancelled shot really was removed and the
        // kept one is the only file.
        assertEquals(1, Objects.requireNonNull(camera.getExternalCacheDir().list()).length);
        // Keeping a shot returns RESULT_OK with its path and finishes the screen.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void flashAndFacingToggle() throws Exception {
        View flash = camera.findViewById(R.id.ic_flash);
        click(R.id.ic_flash);
        // The flash switches between torch and off, and the button's activated state follows it.
        assertEquals(CameraView.FLASH_TORCH, camera.cameraView.flash);
        assertTrue(flash.isActivated());
        click(R.id.ic_flash);
        assertEquals(CameraView.FLASH_OFF, camera.cameraView.flash);
        assertFalse(flash.isActivated());

        click(R.id.ic_exchange_camera);
        // The facing switches from back to front and back again.
        assertEquals(CameraView.FACING_FRONT, camera.cameraView.facing);
        click(R.id.ic_exchange_camera);
        assertEquals(CameraView.FACING_BACK, camera.cameraView.facing);
    }
}
