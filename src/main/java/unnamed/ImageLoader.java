package unnamed;

import android.app.Activity;

/**
 * Entry of the image loading: getRetriever(activity).get(activity).asBitmap() starts a request.
 */
public final class ImageLoader {

    /**
     * A new loader is made on each call, and the activity is not used.
     */
    public static ImageLoader getRetriever(Activity activity) {
        return new ImageLoader();
    }

    /**
     * Returns itself, so the get step in the chain only keeps the call shape.
     */
    public ImageLoader get(Activity activity) {
        return this;
    }

    public ImageRequestBuilder asBitmap() {
        return new ImageRequestBuilder();
    }
}
