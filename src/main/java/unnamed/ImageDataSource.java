/*
 * Tags where a decoded image came from. Only local files exist here.
 */
package unnamed;

/**
 * Where a loaded image came from.
 */
public enum ImageDataSource {
    LOCAL
}
