/*
 * Subclass of the platform progress dialog with only a context constructor.
 */
package unnamed;

import android.content.Context;

/**
 * Shown while the collage is saved.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
