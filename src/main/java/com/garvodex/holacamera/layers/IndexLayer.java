/*
 * Shows a start screen, then after 1000 ms posts openMenuTask, which finishes this activity and
 * opens MenuLayer. onDestroy removes the pending task, so leaving the screen before the delay
 * opens nothing.
 */
package com.garvodex.holacamera.layers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.tians.renjain.hola.camera.R;

import unnamed.BaseLayer;

public class IndexLayer extends BaseLayer {

    public Handler handler = new Handler();
    public Runnable openMenuTask = () -> {
        try {
            // Finishing before startActivity takes this screen out of the back stack, so back from
            // the menu does not return here.
            finish();
            startActivity(new Intent(this, MenuLayer.class));
        } catch (Exception e) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layer_index);
        handler.postDelayed(openMenuTask, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(openMenuTask);
    }
}
