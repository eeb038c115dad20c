/*
 * Sets up the application when the process starts: it stores the instance in a static field,
 * builds one Facebook and one AdMob ad set from string IDs, and passes them to AppBootstrap.init
 * with the app key, IndexLayer as the activity class, one layout and two classes. Everything
 * happens inside onCreate, after the superclass has run.
 */
package com.garvodex.holacamera;

import androidx.multidex.MultiDexApplication;

import com.ab.ba.Pati;
import com.ab.ba.Patin;
import com.tians.renjain.hola.camera.R;
import com.garvodex.holacamera.layers.IndexLayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSet;
import unnamed.AppBootstrap;

public class MyApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs, then holds the single application object for code that has no
     * Context at hand.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {

        super.onCreate();
        // Assigned before AppBootstrap.init so that code reached during initialisation can already
        // read instance.
        instance = this;

        List<AdSet> adSets = new ArrayList<>();

        // The Facebook builder gets three native IDs, then three banner IDs closed by
        // endBannerGroup, then four interstitial IDs.
        AdSet.Builder facebook = AdSet.createFacebook("YOUR_FACEBOOK_APP_ID");
        facebook.addNativeId("YOUR_FACEBOOK_NATIVE_ID_1");
        facebook.addNativeId("YOUR_FACEBOOK_NATIVE_ID_2");
        facebook.addNativeId("YOUR_FACEBOOK_NATIVE_ID_3");
        facebook.addBannerId("YOUR_FACEBOOK_BANNER_ID_1");
        facebook.addBannerId("YOUR_FACEBOOK_BANNER_ID_2");
        facebook.addBannerId("YOUR_FACEBOOK_BANNER_ID_3");
        facebook.endBannerGroup();
        facebook.addInterstitialId("YOUR_FACEBOOK_INTERSTITIAL_ID_1");
        facebook.addInterstitialId("YOUR_FACEBOOK_INTERSTITIAL_ID_2");
        facebook.addInterstitialId("YOUR_FACEBOOK_INTERSTITIAL_ID_3");
        facebook.addInterstitialId("YOUR_FACEBOOK_INTERSTITIAL_ID_4");
        adSets.add(facebook.build());

        // The AdMob set repeats the native and banner pattern but adds no interstitial IDs.
        AdSet.Builder adMob = AdSet.createAdMob("YOUR_ADMOB_APP_ID");
        adMob.addNativeId("YOUR_ADMOB_NATIVE_ID_1");
        adMob.addNativeId("YOUR_ADMOB_NATIVE_ID_2");
        adMob.addNativeId("YOUR_ADMOB_NATIVE_ID_3");
        adMob.addBannerId("YOUR_ADMOB_BANNER_ID_1");
        adMob.addBannerId("YOUR_ADMOB_BANNER_ID_2");
        adMob.addBannerId("YOUR_ADMOB_BANNER_ID_3");
        adMob.endBannerGroup();
        adSets.add(adMob.build());

        // adSets holds the Facebook set first and the AdMob set second.
        AppBootstrap.init(this, "YOUR_APP_KEY", IndexLayer.class, adSets,
                new Integer[]{
                        R.layout.layer_xcr,
                },
                new Class[]{
                        Pati.class,
                        Patin.class,
                });
    }
}
