/*
 * Animates a colour by gamma-correct blending from each keyframe's start colour to its end colour.
 */
package keyframe;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A color blended between each keyframe's start and end colors. */
public final class ColorKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public ColorKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // With a callback set, it gets the keyframe's raw start and end colours and decides the
        // colour itself.
        if (valueCallback != null) {
            return valueCallback.getValueInternal(0f, 0f, keyframe.startValue, keyframe.endValue, progress, keyframeProgress, progress);
        }
        // A keyframe without an end colour holds its start colour; startValue must be non-null, as
        // it is unboxed.
        int end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        return GammaEvaluator.evaluate(keyframeProgress, keyframe.startValue, end);
    }
}
