/*
 * Serves as the home screen. The collage card opens DesignCreativeLayer empty. The take_photo card
 * opens CameraLayer for a result, and an OK result's extras are passed on to DesignCreativeLayer.
 * Each start of a child sets returnedFromChild, and the next onRestart clears it and loads a fresh
 * interstitial. onDestroy releases it. Back exits only on a second press within 1500 ms.
 */
package com.garvodex.holacamera.layers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tians.renjain.hola.camera.R;

import unnamed.AppUtils;
import unnamed.BaseLayer;
import unnamed.InterstitialAdLoader;

public class MenuLayer extends BaseLayer {

    public InterstitialAdLoader ad;
    public long lastBackPressTime;
    public boolean returnedFromChild;

    /**
     * Releases any previous loader first, so at most one InterstitialAdLoader is held at a time.
     */
    public final void loadAd() {
        try {
            releaseAd();
            ad = new InterstitialAdLoader(this, true, false);
            ad.start();
        } catch (Exception e) {
        }
    }

    public final void releaseAd() {
        try {
            if (ad == null) {
                return;
            }
            ad.release();
            // Clearing the field lets releaseAd be called again, as loadAd and onDestroy both do,
            // without releasing twice.
            ad = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            Intent intent = new Intent(this, DesignCreativeLayer.class);
            // Forwards CameraLayer's extras, including the photo path under
            // EncodedStrings.pathExtra, which DesignCreativeLayer loads in onCreate.
            intent.putExtras(data);
            startActivity(intent);
            returnedFromChild = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collage: {
                startActivity(new Intent(this, DesignCreativeLayer.class));
                returnedFromChild=true;
                break;
            }
            case R.id.take_photo: {
                // Request code 1 is the only one this screen sends; onActivityResult does not
                // check it.
                startActivityForResult(new Intent(this, CameraLayer.class), 1);
                break;
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart also runs after the app itself was in the background. The flag limits the ad
        // to returns from a screen this menu opened, once per return.
        if (!returnedFromChild) {
            return;
        }
        returnedFromChild = false;
        loadAd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layer_menu);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        CardView view = findViewById(R.id.take_photo);
        // The photo card becomes a square as wide as the screen, with a radius of half that width
        // so it draws as a circle. For a width of 1080 px: 1080 by 1080, radius 540, and a bottom
        // margin of -540 so the lower half extends past the following space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels);
        params.bottomMargin = -(dm.widthPixels / 2);
        view.setLayoutParams(params);
        view.setRadius(dm.widthPixels / 2);
        findViewById(R.id.collage).setOnClickListener(this);
        findViewById(R.id.take_photo).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getRepeatCount() == 0) {
                    // Example: a first press at t=0 stores the time and shows exit_tip. A second
                    // press at 1200 ms is under 1500, so the activity finishes. A second press at
                    // 1600 ms instead restarts the window.
                    if (System.currentTimeMillis() - lastBackPressTime < 1500) {
                        finish();
                    } else {
                        lastBackPressTime = System.currentTimeMillis();
                        AppUtils.showToast(R.string.exit_tip);
                    }
                    return true;
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
