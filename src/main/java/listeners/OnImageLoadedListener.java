/*
 * Single-method callback, so a lambda can stand wherever it is expected.
 */
package listeners;

/** Told when an image has loaded into a view. */
public interface OnImageLoadedListener {
    void onImageLoaded();
}
