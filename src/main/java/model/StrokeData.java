/*
 * Immutable bundle of what a stroke content needs. It holds a name, the animated colour, opacity,
 * width and dash values, and a fixed cap, join, miter limit and visibility.
 */
package model;

import java.util.List;

import keyframe.ColorKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

/**
 * A stroke item. Cap and join types are stored as ordinal plus one (cap: butt, round, square;
 * join: miter, round, bevel); opacity is in percent.
 */
public final class StrokeData {
    public final String name;
    public final AnimatableValue<Integer, ColorKeyframeAnimation> color;
    public final AnimatableValue<Float, FloatKeyframeAnimation> opacity;
    public final AnimatableValue<Float, FloatKeyframeAnimation> width;
    /**
     * One animated length per dash entry, and an empty list gives no dash entries.
     */
    public final List<AnimatableValue<Float, FloatKeyframeAnimation>> lineDashPattern;
    /**
     * The stroke test passes null here together with an empty dash list.
     */
    public final AnimatableValue<Float, FloatKeyframeAnimation> dashOffset;
    /**
     * Decoded from 1 upward, so 2 is round; the stroke test gets Paint.Cap.ROUND from capType 2.
     */
    public final int capType;
    /**
     * LineJoinTypes.toPaintJoin decodes this value, and numbers outside 1 to 3 give null.
     */
    public final int joinType;
    public final float miterLimit;
    public final boolean hidden;

    public StrokeData(String name, AnimatableValue<Integer, ColorKeyframeAnimation> color, AnimatableValue<Float, FloatKeyframeAnimation> opacity,
            AnimatableValue<Float, FloatKeyframeAnimation> width, List<AnimatableValue<Float, FloatKeyframeAnimation>> lineDashPattern,
            AnimatableValue<Float, FloatKeyframeAnimation> dashOffset, int capType, int joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
