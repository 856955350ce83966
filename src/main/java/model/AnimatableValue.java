/*
 * Stores a keyframe list together with a factory, and createAnimation builds its animation by
 * applying that factory to the stored list, so every animation made from one value starts from the
 * same keyframes.
 */
package model;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;
import java.util.function.Function;

import keyframe.BaseKeyframeAnimation;

/** The keyframes of one animated property, and how to make an animation from them. */
public final class AnimatableValue<K, A extends BaseKeyframeAnimation<K, ?>> {
    public final List<Keyframe<K>> keyframes;
    public final Function<List<Keyframe<K>>, A> factory;

    public AnimatableValue(List<Keyframe<K>> keyframes, Function<List<Keyframe<K>>, A> factory) {
        this.keyframes = keyframes;
        this.factory = factory;
    }

    public A createAnimation() {
        return factory.apply(keyframes);
    }
}
