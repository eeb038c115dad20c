/*
 * Callback pair for an image request: one call on success with the resource, one on failure with
 * an optional exception.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Told how an image request ended.
 */
public interface ImageLoadListener {

    /**
     * The boolean results are not read by the shown request builder. Every listener is called
     * regardless.
     */
    boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(@Nullable ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource);
}
