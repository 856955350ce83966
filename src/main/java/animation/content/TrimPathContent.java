/*
 * Holds the animated start, end and offset of a trim and relays any change in them. The
 * constructor registers all three animations with the layer and listens to each, so a change in
 * any one calls every listener added through addListener, such as a PathMergeContent that applies
 * this trim.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;
import layer.BaseLayer;
import model.TrimPathData;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    /**
     * Holds AnimationListeners in insertion order; a listener added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;
    /**
     * PathMergeContent only picks up trims whose type is 1.
     */
    public final int type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer baseLayer, TrimPathData trimPathData) {
        Objects.requireNonNull(trimPathData);
        this.hidden = trimPathData.hidden;
        this.type = trimPathData.type;
        this.startAnimation = trimPathData.start.createAnimation();
        this.endAnimation = trimPathData.end.createAnimation();
        this.offsetAnimation = trimPathData.offset.createAnimation();
        baseLayer.addAnimation(this.startAnimation);
        baseLayer.addAnimation(this.endAnimation);
        baseLayer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Sibling contents are ignored; a trim takes no input from them.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
