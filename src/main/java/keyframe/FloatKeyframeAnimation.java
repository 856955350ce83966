/*
 * Animates a float by blending along a straight line within the current keyframe.
 */
package keyframe;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A float animated linearly between each keyframe's start and end values. */
public final class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        // A missing end holds the start; start 10 and end 20 at 0.25 give 10 + 0.25 × 10 = 12.5.
        return MiscUtils.lerp(keyframe.startValue, end, keyframeProgress);
    }
}
