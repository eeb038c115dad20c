/*
 * Edits a collage of images held by CollageRoot. loadImage decodes a file path into a bitmap and
 * adds it on the main thread. Paths come from the launch intent's extra in onCreate, or from
 * results with request code 1. Back, previous and share go through saveAndExit. That method shows
 * a single, reused confirm dialog. On yes, it renders the views container to a PNG at outputFile
 * on a background executor and optionally shares it. It then posts the outcome back to close the
 * progress dialog, show a toast and finish. shareAfterSave carries each call's choice into that
 * one dialog callback.
 */
package com.garvodex.holacamera.layers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.tians.renjain.hola.camera.R;
import com.garvodex.holacamera.view.CollageRoot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;

import unnamed.AddMenuPopup;
import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BaseLayer;
import unnamed.EncodedStrings;
import unnamed.ImageDataSource;
import unnamed.ImageExecutors;
import unnamed.ImageFutureTarget;
import unnamed.ImageLoadException;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageTarget;
import unnamed.ProgressDialog;
import unnamed.SaveConfirmDialog;

public class DesignCreativeLayer extends BaseLayer {

    /**
     * Brings decoded bitmaps and save results from worker threads back to the main thread.
     */
    public final Handler handler = new Handler();
    public CollageRoot collageRoot;
    public ProgressDialog progressDialog;
    public SaveConfirmDialog confirmDialog;
    public AddMenuPopup popupMenu;
    public Context context;
    /**
     * Set once in onCreate, so each save from the same screen overwrites the same file.
     */
    public File outputFile;
    /** Whether the save that the confirm dialog asks for also shares the file. */
    public boolean shareAfterSave;

    /**
     * Returns without doing anything for an empty path, a directory or a missing file. Otherwise
     * it asks ImageLoader for a bitmap of the file and adds it to the collage when ready, and any
     * exception is swallowed.
     */
    public final void loadImage(String path) {

        try {

            if (TextUtils.isEmpty(path))
                return;

            File file = new File(path);
            if (file.isDirectory() || !file.exists()) {
                return;
            }

            ImageRequestBuilder builder = ImageLoader.getRetriever(this).get(this).asBitmap();
            // The File is set as the model directly, and isModelSet marks it as given.
            builder.model = file;
            builder.isModelSet = true;
            ImageLoadListener listener = new ImageLoadListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
                    // The cast holds because the builder was switched to asBitmap; the post makes
                    // addImage run on the main thread whichever thread delivers the result.
                    Bitmap bitmap = (Bitmap) resource;
                    handler.post(() -> {
                        collageRoot.addImage(bitmap);
                    });
                    return false;
                }
                @Override
                public boolean onLoadFailed(@Nullable ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                    // A failed decode adds nothing and shows nothing to the user.
                    return false;
                }
            };
            // The list is created only when absent, so listeners already on the builder are kept.
            if (builder.requestListeners == null) {
                builder.requestListeners = new ArrayList<>();
            }
            builder.requestListeners.add(listener);
            // Original size target that also listens for the result
            ImageFutureTarget target = new ImageFutureTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            builder.into(target, target, ImageExecutors.direct);
        } catch (Exception e) {
        }
    }

    public void saveAndExit(boolean shouldShare) {
        // An empty collage with no share request finishes at once without asking. A share request
        // always goes to the dialog, even when the collage is empty.
        if (collageRoot.isEmpty() && !shouldShare) {
            finish();
            return;
        }
        // Created on first use and shown again on later calls; the answer reads this call's choice.
        shareAfterSave = shouldShare;
        if (confirmDialog == null) {
            // The dialog and its callback are built once. The callback reads the fields
            // shareAfterSave, outputFile and progressDialog rather than this call's arguments,
            // which is why the flag is stored first.
            confirmDialog = new SaveConfirmDialog(context, confirmed -> {
                if (confirmed) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(context);
                    }
                    progressDialog.show();
                    BackgroundExecutor.executor.submit(() -> {
                        boolean saved = false;
                        try {
                            Bitmap bitmap = null;
                            // The collage is rendered at its current on-screen size. If the view
                            // is missing, bitmap stays null, compress throws and the save counts
                            // as failed.
                            View views = findViewById(R.id.views);
                            if (views != null) {
                                // createBitmap throws for a zero width or height, such as a view
                                // not yet laid out, which also ends in the catch as a failed save.
                                bitmap = Bitmap.createBitmap(views.getWidth(), views.getHeight(), Bitmap.Config.ARGB_8888);
                                views.draw(new Canvas(bitmap));
                            }
                            // The parent directory must exist before FileOutputStream can create
                            // outputFile.
                            AppUtils.ensureDirectory(outputFile.getParentFile());
                            // try-with-resources closes the stream on every path. A false return
                            // from compress becomes an IOException, so saved stays false.
                            try (FileOutputStream os = new FileOutputStream(outputFile)) {
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                                    throw new IOException("PNG not written");
                                }
                                os.flush();
                            }
                            if (shareAfterSave) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                Uri uri;
                                // From Android N on, a file URI given to another app throws, so
                                // the file is shared through FileProvider with a read grant. The
                                // authority string must match the provider the app declares.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    uri = FileProvider.getUriForFile(context, "com.tians.renjain.hola.camera.fileProvider", outputFile);
                                } else {
                                    uri = Uri.fromFile(outputFile);
                                }
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                context.startActivity(intent);
                            }
                            saved = true;
                        } catch (Exception e) {
                        }
                        // Runs whether or not saving and sharing succeeded: it dismisses the
                        // progress dialog, then finishes with the success message, or shows the
                        // failure and keeps the collage on screen.
                        boolean success = saved;
                        handler.post(() -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            AppUtils.showToast(success ? R.string.success : R.string.save_failed);
                            if (success) {
                                finish();
                            }
                        });
                    });
                } else {
                    // Answering no discards the collage without saving.
                    finish();
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used; request code 1 carries either a path extra, as
        // CameraLayer returns, or a content URI in data that is first resolved to a path.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: {
                try {
                    String path = data.getStringExtra(EncodedStrings.pathExtra);
                    if (TextUtils.isEmpty(path)) {
                        loadImage(AppUtils.resolvePath(context, data.getData()));
                    } else {
                        loadImage(path);
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous: {
                // Previous saves without sharing and share saves then shares; both ask through the
                // same dialog.
                saveAndExit(false);
                break;
            }
            case R.id.share: {
                saveAndExit(true);
                break;
            }
            case R.id.reset: {
                collageRoot.reset();
                break;
            }
            case R.id.add: {
                // The popup is created on first use and reused afterwards.
                if (popupMenu == null) {
                    popupMenu = new AddMenuPopup(this);
                }
                popupMenu.showAsDropDown(view);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field for the dialogs and FileProvider, which are created inside callbacks.
        this.context = this;
        setContentView(R.layout.layer_design_creative);
        collageRoot = findViewById(R.id.views);
        findViewById(R.id.previous).setOnClickListener(this);
        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);

        // Extras are null when MenuLayer's collage button opens this screen. The empty bundle then
        // yields a null path, which loadImage ignores.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        loadImage(args.getString(EncodedStrings.pathExtra));

        // Timestamp name plus EncodedStrings.fileSuffix in the external cache, the same naming
        // scheme CameraLayer uses.
        outputFile = new File(getExternalCacheDir(), AppUtils.timestampName() + EncodedStrings.fileSuffix);
    }

    @Override
    public void onStart() {
        super.onStart();
        reqs();
    }

    /**
     * EasyPermissions calls this again once request code 1 is granted. Camera permission is not
     * requested here, only storage.
     */
    @AfterPermissionGranted(1)
    public void reqs() {
        String[] keys = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (!AppUtils.hasPermissions(this, keys))
            AppUtils.requestPermissions(this, getString(R.string.authors_tip), 1, keys);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only the first event of a press triggers the save prompt. Returning true
                // swallows repeats too, so holding back does not close the screen.
                if (event.getRepeatCount() == 0) {
                    saveAndExit(false);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
