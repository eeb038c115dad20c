package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad services' interstitial loader: no ad is served and nothing is shown.
 */
public class InterstitialAdLoader {

    public boolean started;
    public boolean released;

    public InterstitialAdLoader(Activity activity, boolean showWhenLoaded, boolean preload) {
    }

    public void start() {
        started = true;
    }

    public void release() {
        released = true;
    }
}
