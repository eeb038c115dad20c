/*
 * Exercises the editor end to end. It opens the editor with a photo path, adds cards from the
 * camera and the picker, resets, saves on back or previous, shares through the file provider, and
 * handles a failed write. The static helpers write small test JPEGs, open the editor, and answer
 * its save dialog. CardViewTest reuses them.
 */
package com.garvodex.holacamera.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tians.renjain.hola.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.BackgroundExecutor;
import unnamed.EncodedStrings;

/**
 * The editor adds photos from paths and picked images, resets, saves and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignCreativeLayerTest {

    /**
     * Writes a blank bitmap of the given size as a JPEG at quality 90 into the external cache
     * directory and returns the path. Reusing a name overwrites the earlier file.
     */
    public static String jpeg(String name, int width, int height) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The editor as the menu opens it with the camera's photo. */
    public static DesignCreativeLayer open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignCreativeLayer.class);
        DesignCreativeLayer editor = Robolectric.buildActivity(DesignCreativeLayer.class,
                intent.putExtra(EncodedStrings.pathExtra, path)).setup().get();
        // Idling runs the image load posted during setup, so the first card is already present
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Clicks yes or no on the newest dialog. It then idles, waits for the background save, and
     * idles again, because the click posts work, the save runs on the executor, and its outcome is
     * posted back to the main thread.
     */
    static void answer(boolean yes) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundExecutor.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsImagesResetsAndSavesTheCollage() throws Exception {
        DesignCreativeLayer editor = open(jpeg("first", 40, 30));
        // The path passed at launch gives exactly one card.
        assertEquals(1, editor.collageRoot.getChildCount());

        editor.findViewById(R.id.add).performClick();
        PopupWindow popup = shadowOf(editor.getApplication()).getLatestPopupWindow();
        LinearLayout entries = (LinearLayout) popup.getContentView();
        // Entry 0 is the camera. Its request code is 1, and the result below carries the path as
        // an extra.
        entries.getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CameraLayer.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1, camera.requestCode);
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(EncodedStrings.pathExtra, jpeg("second", 20, 20)));

        // Clicking an entry dismissed the popup, so it is shown again before the picker entry is
        // used.
        editor.popupMenu.showAsDropDown(editor.findViewById(R.id.add));
        entries.getChildAt(1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(jpeg("third", 10, 10)))));
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(EncodedStrings.pathExtra, "/no/such/file"));
        shadowOf(Looper.getMainLooper()).idle();
        // Three cards remain: from the launch path, the camera and the picked file.
        assertEquals(3, editor.collageRoot.getChildCount());

        editor.findViewById(R.id.reset).performClick();
        assertTrue(editor.collageRoot.isEmpty());
        // After the reset, one fresh card makes the collage non-empty, so previous asks before
        // leaving.
        editor.loadImage(jpeg("fourth", 10, 10));
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.previous).performClick();
        answer(true);
        View views = editor.findViewById(R.id.views);
        Bitmap saved = BitmapFactory.decodeFile(editor.outputFile.getPath());
        // The saved image has exactly the size of the views container, so the whole visible
        // collage is captured.
        assertEquals(views.getWidth(), saved.getWidth());
        assertEquals(views.getHeight(), saved.getHeight());
        assertEquals(editor.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // A successful save shows the success toast and closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anEmptyCollageLeavesAtOnceAndADeclinedSaveWritesNothing() throws Exception {
        DesignCreativeLayer empty = open(null);
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
        // An empty collage leaves on back without asking, so no dialog was ever created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        DesignCreativeLayer editor = open(jpeg("photo", 10, 10));
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Answering no leaves the screen without writing the output file.
        answer(false);
        assertTrue(editor.isFinishing());
        assertFalse(editor.outputFile.exists());
    }

    @Test
    public void sharesTheSavedCollageThroughTheFileProvider() throws Exception {
        DesignCreativeLayer editor = open(jpeg("photo", 10, 10));
        // Clearing the recorded launches means the next started activity read below is the share
        // intent.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.previous).performClick();
        // Cancelling the prompt from previous, using neither button, comes first, so the share
        // below runs after a dismissed prompt.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        editor.findViewById(R.id.share).performClick();
        answer(true);
        Intent sent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        // The receiver gets read access through the URI grant flag rather than a file path.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tians.renjain.hola.camera.fileProvider", uri.getAuthority());
        // The content URI must resolve through the provider back to a decodable image.
        try (InputStream in = editor.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void aFailedSaveSharesNothingAndKeepsTheScreen() throws Exception {
        DesignCreativeLayer editor = open(jpeg("photo", 10, 10));
        shadowOf(editor).clearNextStartedActivities();
        // A regular file used as the parent makes the output path impossible to write, so the save
        // fails.
        File notADirectory = new File(jpeg("blocker", 1, 1));
        editor.outputFile = new File(notADirectory, "collage.png");
        editor.findViewById(R.id.share).performClick();
        answer(true);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.progressDialog.isShowing());
        // On failure nothing is shared, the failure toast shows, the progress dialog is closed,
        // and the editor stays open.
        assertFalse(editor.isFinishing());
    }
}
