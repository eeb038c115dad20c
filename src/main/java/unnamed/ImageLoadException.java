/*
 * Carries a message about an image that could not be loaded to onLoadFailed.
 */
package unnamed;

public class ImageLoadException extends Exception {

    public ImageLoadException(String message) {
        super(message);
    }
}
