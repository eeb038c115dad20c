/*
 * Holds the model, which is a file path, and any extra listeners. into decodes that file at once
 * and then hands the outcome to every listener through the executor the caller passes in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A request for the bitmap of one image file (the model), decoded at its original size.
 */
public final class ImageRequestBuilder {

    public Object model;
    public boolean isModelSet;
    public List<ImageLoadListener> requestListeners;

    /**
     * Decodes the model and reports, on the executor, to each request listener and then to the
     * target's listener: onResourceReady with the bitmap, or onLoadFailed.
     */
    public void into(ImageTarget target, ImageLoadListener targetListener, Executor executor) {
        // Decoding happens on the calling thread before the executor runs. An unset model, or a
        // file that cannot be decoded, leaves the bitmap null, which leads to onLoadFailed.
        Bitmap bitmap = isModelSet ? BitmapFactory.decodeFile(String.valueOf(model)) : null;
        // The listeners are copied into a new list, so changing requestListeners after this call
        // does not affect the delivery that is already queued.
        List<ImageLoadListener> listeners = new ArrayList<>();
        if (requestListeners != null) {
            listeners.addAll(requestListeners);
        }
        // The target's listener is always called last, after the request's own listeners.
        listeners.add(targetListener);
        // With ImageExecutors.direct, every callback has run before into returns.
        executor.execute(() -> {
            for (ImageLoadListener listener : listeners) {
                if (bitmap != null) {
                    listener.onResourceReady(bitmap, model, target, ImageDataSource.LOCAL, true);
                } else {
                    listener.onLoadFailed(new ImageLoadException("cannot decode " + model), model, target, true);
                }
            }
        });
    }
}
