/*
 * BaseStrokeContent copies each getPath result, transforms the copy and strokes it.
 */
package animation.content;

import android.graphics.Path;

/** Content that yields a path. */
public interface PathContent extends Content {
    Path getPath();
}
