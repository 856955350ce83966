/*
 * Immutable pairing of an animated path with a hidden flag. The keyframe values are the library's
 * ShapeData, a different class that shares this name.
 */
package model;

import keyframe.ShapeKeyframeAnimation;

/** A shape path item: its animated shape, hidden or not. */
public final class ShapeData {
    public final boolean hidden;
    public final AnimatableValue<com.airbnb.lottie.model.content.ShapeData, ShapeKeyframeAnimation> shape;

    public ShapeData(AnimatableValue<com.airbnb.lottie.model.content.ShapeData, ShapeKeyframeAnimation> shape, boolean hidden) {
        this.shape = shape;
        this.hidden = hidden;
    }
}
