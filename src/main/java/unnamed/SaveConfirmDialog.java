/*
 * Builds an alert dialog with a save prompt and yes/no buttons that report the choice to the
 * callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.tians.renjain.hola.camera.R;

import java.util.function.Consumer;

/**
 * Asks whether to save: yes calls back true, no false.
 */
public class SaveConfirmDialog extends AlertDialog {

    public SaveConfirmDialog(Context context, Consumer<Boolean> callback) {
        super(context);
        setMessage(context.getString(R.string.save_tip));
        // Cancelling the dialog with back or by touching outside calls neither button, so the
        // callback is not invoked at all.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.yes), (dialog, which) -> callback.accept(true));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.no), (dialog, which) -> callback.accept(false));
    }
}
