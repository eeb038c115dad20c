/*
 * Runs a full-screen camera capture. CameraView shows the preview, and the camera runs from
 * onResume to onPause, plus again after a permission grant. A shutter tap produces bytes in
 * onPictureTaken, which stops the preview and writes them to a timestamped file in the external
 * cache on a background executor. When the write is done, a Handler swaps the shutter for cancel
 * and okay on the main thread. Okay returns the file path to the caller as a result extra and
 * finishes. Cancel deletes the file and restarts the preview. photoFile is shared between the
 * background write and these click handlers.
 */
package com.garvodex.holacamera.layers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.cameraview.CameraView;
import com.tians.renjain.hola.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Future;

import pub.devrel.easypermissions.AfterPermissionGranted;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BaseLayer;
import unnamed.EncodedStrings;

public class CameraLayer extends BaseLayer {

    /**
     * Found in onCreate and given cameraCallback there; the lifecycle methods start and stop it.
     */
    public CameraView cameraView;

    @Override
    public void onClick(View view) {
        // The outer try catches any exception from a click, so a failure in one button leaves the
        // screen open and unchanged.
        try {
            switch (view.getId()) {
                case R.id.ic_camera: {
                    // The picture arrives later in cameraCallback.onPictureTaken, not as a return
                    // value.
                    cameraView.takePicture();
                    break;
                }
                case R.id.ic_exchange_camera: {
                    // The assignment inside the call keeps facing equal to what was last passed to
                    // setFacing, so the next tap flips it back.
                    if (facing == CameraView.FACING_BACK) {
                        cameraView.setFacing(facing = CameraView.FACING_FRONT);
                    } else {
                        cameraView.setFacing(facing = CameraView.FACING_BACK);
                    }
                    break;
                }
                case R.id.ic_flash: {
                    // Toggles only between FLASH_OFF and FLASH_TORCH; the activated state lights
                    // the button whenever the mode is not off.
                    if (flashMode == CameraView.FLASH_OFF) {
                        cameraView.setFlash(flashMode = CameraView.FLASH_TORCH);
                    } else {
                        cameraView.setFlash(flashMode = CameraView.FLASH_OFF);
                    }
                    view.setActivated(flashMode != CameraView.FLASH_OFF);
                    break;
                }
                case R.id.ic_okay: {
                    Intent intent = new Intent();
                    // The path goes under EncodedStrings.pathExtra, the same key
                    // DesignCreativeLayer reads in onCreate and onActivityResult.
                    intent.putExtra(EncodedStrings.pathExtra, photoFile.getAbsolutePath());
                    setResult(Activity.RESULT_OK, intent);
                }
                // With no break after okay, control falls into this case, so okay sets RESULT_OK
                // and then finishes like back.
                case R.id.ic_back: {
                    finish();
                    break;
                }
                case R.id.ic_cancel: {
                    // Cancel discards the shot, restores the shutter and hides cancel and okay
                    // (the reverse of showControlsTask), then restarts the preview that
                    // onPictureTaken stopped.
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                    try {
                        findViewById(R.id.ic_camera).setVisibility(View.VISIBLE);
                        findViewById(R.id.ic_cancel).setVisibility(View.GONE);
                        findViewById(R.id.ic_okay).setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                    cameraView.start();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // This starts the preview after permissions are granted; onResume also starts it on every
        // return to the foreground.
        super.onPermissionsGranted(requestCode, perms);

        try {
            cameraView.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts on the back camera with flash off, which matches the first branch of each toggle in
     * onClick.
     */
    public int facing = CameraView.FACING_BACK;
    public int flashMode = CameraView.FLASH_OFF;

    /**
     * Created on the thread that constructs the activity, so showControlsTask posted from the
     * background save runs on that thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layer_camera);
        cameraView = findViewById(R.id.cameraView);
        // Registered before onResume calls start, so the open and close events already reach
        // cameraCallback.
        cameraView.addCallback(cameraCallback);

        // All six buttons share onClick, which tells them apart by view id.
        findViewById(R.id.ic_camera).setOnClickListener(this);
        findViewById(R.id.ic_cancel).setOnClickListener(this);
        findViewById(R.id.ic_okay).setOnClickListener(this);
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.ic_flash).setOnClickListener(this);
        findViewById(R.id.ic_exchange_camera).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // cancel(true) stops a save still queued and lets a running one be interrupted when
            // the activity goes away.
            if (saveTask != null)
                saveTask.cancel(true);
        } catch (Exception e) {
        }
    }

    /**
     * Written by the background save task and read by okay and cancel on the main thread.
     */
    public File photoFile;
    public Future saveTask;
    /**
     * Touches views, so it is only posted through handler and never run on the executor thread.
     */
    public final Runnable showControlsTask = () -> {
        try {
            findViewById(R.id.ic_camera).setVisibility(View.GONE);
            findViewById(R.id.ic_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.ic_okay).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    };

    /**
     * The shutter is enabled only while the camera is open, so takePicture is not reached on a
     * closed camera.
     */
    public final CameraView.Callback cameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
            findViewById(R.id.ic_camera).setEnabled(false);
        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
            findViewById(R.id.ic_camera).setEnabled(true);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {

            super.onPictureTaken(cameraView, data);

            // The preview stays stopped until cancel or onResume calls start again.
            cameraView.stop();

            // The file name is AppUtils.timestampName() plus EncodedStrings.fileSuffix inside
            // getExternalCacheDir(). Writing happens on BackgroundExecutor so that disk I/O stays
            // off the main thread.
            saveTask = BackgroundExecutor.executor.submit(() -> {
                try {
                    photoFile = new File(getExternalCacheDir(), AppUtils.timestampName() + EncodedStrings.fileSuffix);
                    if (photoFile != null && data != null) {
                        FileOutputStream os = null;
                        try {
                            os = new FileOutputStream(photoFile);
                            os.write(data);
                        } catch (Exception e) {
                            // A missing or partial photo is dropped, so okay has no path to return.
                            photoFile.delete();
                            photoFile = null;
                        } finally {
                            // The stream is closed in finally on both the success and failure
                            // paths; an error on close is ignored.
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Runs even if writing failed, so the confirm controls always appear; cancel then
                // restarts the preview.
                handler.post(showControlsTask);
            });
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stopping here, and starting in onResume, releases the camera while the activity is
            // not in the foreground.
            cameraView.stop();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            cameraView.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Permissions are checked on every start, so a permission revoked in the background is
        // requested again.
        reqs();
    }

    /**
     * EasyPermissions calls this method again once all permissions for request code 1 are granted,
     * and the check then passes.
     */
    @AfterPermissionGranted(1)
    public void reqs() {
        String[] keys = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (!AppUtils.hasPermissions(this, keys))
            AppUtils.requestPermissions(this, getString(R.string.authors_tip), 1, keys);
    }
}
