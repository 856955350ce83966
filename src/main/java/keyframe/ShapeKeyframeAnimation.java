/*
 * Animates a path: the current keyframe's start and end shapes are blended into one reused
 * ShapeData, run through the modifiers in contents and turned into one reused Path.
 */
package keyframe;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import animation.content.PathModifier;

/** A path built from the shape between each keyframe's start and end shapes, after the modifiers. */
public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * Both objects are reused on every call, so the returned Path is overwritten by the next
     * getValue() and callers must use it first.
     */
    public final ShapeData shapeData = new ShapeData();
    public final Path path = new Path();
    public List<PathModifier> contents;

    public ShapeKeyframeAnimation(List<? extends Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        shapeData.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        ShapeData shape = shapeData;
        if (contents != null) {
            // Modifiers run from last to first, each working on the previous one's result.
            for (int i = contents.size() - 1; i >= 0; i--) {
                shape = contents.get(i).modifyShape(shape);
            }
        }
        MiscUtils.getPathFromData(shape, path);
        return path;
    }
}
