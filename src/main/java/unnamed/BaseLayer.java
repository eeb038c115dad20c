/*
 * Gives every screen a click listener and the EasyPermissions callbacks, all as no-ops for
 * subclasses to override. It also forwards the system's permission results into EasyPermissions.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen. Permission results go to EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied and then runs the screen's @AfterPermissionGranted
 * method.
 */
public class BaseLayer extends Activity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * This is empty, so views that use the activity as their listener do nothing unless a subclass
     * overrides it.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass runs first. Then EasyPermissions receives the same results, with this
        // activity as the receiver of the granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * This is empty: a screen that must react to a grant overrides it or uses an annotated method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
