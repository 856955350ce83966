/*
 * Collects trim animations and applies each one to a path in turn, converting their animated
 * values to the fractions that Utils expects.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The trims applied to a path one after another. */
public final class MergePaths {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public MergePaths(int initialCapacity) {
    }

    public void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        // Runs from the last trim added to the first, changing the path in place. For example,
        // start 50 and end 100 become 0.5 and 1, and an offset of 90 becomes 0.25.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = contents.get(i);
            Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getValue() / 100f, trim.endAnimation.getValue() / 100f,
                    trim.offsetAnimation.getValue() / 360f);
        }
    }
}
