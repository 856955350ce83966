/*
 * Immutable bundle describing one trim: a type number, a visibility flag and three animated
 * amounts applied to paths.
 */
package model;

import keyframe.FloatKeyframeAnimation;

/** A trim path item: start and end in percent, offset in degrees; type 1 trims simultaneously. */
public final class TrimPathData {
    public final int type;
    public final boolean hidden;
    public final AnimatableValue<Float, FloatKeyframeAnimation> start;
    /**
     * With start at 0, an end running from 50 to 100 widens the kept part from half the path to
     * all of it.
     */
    public final AnimatableValue<Float, FloatKeyframeAnimation> end;
    public final AnimatableValue<Float, FloatKeyframeAnimation> offset;

    public TrimPathData(int type, AnimatableValue<Float, FloatKeyframeAnimation> start, AnimatableValue<Float, FloatKeyframeAnimation> end,
            AnimatableValue<Float, FloatKeyframeAnimation> offset, boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
