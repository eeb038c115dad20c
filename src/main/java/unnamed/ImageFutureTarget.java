/*
 * Remembers the requested size and, when it acts as a listener, stores the loaded resource in a
 * public field for the caller to read.
 */
package unnamed;

/**
 * A target of the given size (Integer.MIN_VALUE: the original size) that keeps the loaded
 * resource.
 */
public class ImageFutureTarget<R> implements ImageTarget, ImageLoadListener {

    public final int width;
    public final int height;
    public R resource;

    public ImageFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        // The cast is unchecked. A resource of a type other than R fails only where the field is
        // read as R.
        this.resource = (R) resource;
        // False is returned from both callbacks. The shown request code ignores the value.
        return false;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }
}
