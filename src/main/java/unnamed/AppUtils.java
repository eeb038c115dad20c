/*
 * Static helpers for the screens. They make time-based file names, check and request permissions
 * through EasyPermissions, create directories, show short toasts from the application context, and
 * turn a picked image URI into a file path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.garvodex.holacamera.MyApplication;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public final class AppUtils {

    /**
     * A file name from the current time in milliseconds.
     */
    public static String timestampName() {
        // Two calls within the same millisecond return the same name.
        return String.valueOf(System.currentTimeMillis());
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            // The result of mkdirs is ignored. If a regular file already sits at that path, no
            // directory is made, and a later write into it fails.
            dir.mkdirs();
        }
    }

    public static void showToast(int resId) {
        // This uses the application instance rather than an activity, so it needs
        // MyApplication.instance to be set. It keeps working after the calling screen has
        // finished.
        Toast.makeText(MyApplication.instance, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The file path of a picked image: a file URI's own path, else the MediaStore DATA column.
     */
    public static String resolvePath(Context context, Uri uri) {
        // A file URI, such as one from Uri.fromFile, already carries the path, so the content
        // resolver is not queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. If the query returns null or no row, the method
        // falls through and returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
