/*
 * Builds a popup whose content is a vertical list with two text entries. A click on either entry
 * closes the popup and starts the entry's intent for a result on the given activity: one opens the
 * camera screen and one opens the image picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvodex.holacamera.layers.CameraLayer;
import com.tians.renjain.hola.camera.R;

/**
 * The editor's add menu: the camera or a picked image, each started for result with request code 1.
 */
public class AddMenuPopup extends PopupWindow {

    public AddMenuPopup(Activity activity) {
        // The last argument makes the popup focusable, so touches outside it and the back key
        // dismiss it. The LinearLayout made here is fetched again just below through
        // getContentView.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.button);
        addEntry(activity, list, R.string.add_camera, new Intent(activity, CameraLayer.class));
        addEntry(activity, list, R.string.add_picture, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    private void addEntry(Activity activity, LinearLayout list, int text, Intent intent) {
        TextView entry = new TextView(activity);
        entry.setText(text);
        entry.setTextColor(0xFFFFFFFF);
        entry.setPadding(32, 24, 32, 24);
        entry.setOnClickListener(v -> {
            // The popup is dismissed before the activity starts, so it is closed on return. A
            // caller must call show again to reopen it.
            dismiss();
            // Both entries use request code 1, so the result handler cannot tell camera from
            // picker by the code alone.
            activity.startActivityForResult(intent, 1);
        });
        list.addView(entry);
    }
}
