/*
 * Draws an animated solid-colour stroke on top of the stroke handling in BaseStrokeContent. The
 * constructor turns the data's cap, join, miter, opacity, width and dash settings into the base
 * setup, then creates a colour animation that the layer drives and this object listens to. Each
 * draw loads the current colour and any colour filter into the paint before the base class
 * strokes, and addValueCallback lets callers override colour or filter.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import enums.EnumOrdinals;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import model.LineJoinTypes;
import model.StrokeData;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;

    /**
     * Null until a colour filter callback is set; draw skips the filter while it is null.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    /**
     * Cap ordinal 0 maps to BUTT, 1 to ROUND and any other value to SQUARE.
     */
    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, StrokeData strokeData) {
        // Maps the cap type to the matching Paint.Cap
        super(lottieDrawable, baseLayer,
            (EnumOrdinals.ordinal(strokeData.capType) != 0 ? EnumOrdinals.ordinal(strokeData.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT),
            LineJoinTypes.toPaintJoin(strokeData.joinType),
            strokeData.miterLimit,
            strokeData.opacity, strokeData.width,
            strokeData.lineDashPattern, strokeData.dashOffset);
        this.layer = baseLayer;
        this.name = strokeData.name;
        this.hidden = strokeData.hidden;
        ColorKeyframeAnimation animation = strokeData.color.createAnimation();
        this.colorAnimation = animation;
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // Colour comes from the current keyframe at its interpolated progress, so it is refreshed
        // on every draw.
        this.paint.setColor(this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(),
            this.colorAnimation.getInterpolatedCurrentKeyframeProgress()));
        ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class sees every property first; the checks below add only the colour and
        // filter cases.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                // The old filter animation is removed from the layer before it is replaced or
                // cleared, so the layer stops driving it.
                this.layer.removeAnimation(filterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The new filter animation is registered with the layer and with this listener, like
            // the colour animation.
            ValueCallbackKeyframeAnimation newFilterAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilterAnimation = newFilterAnimation;
            newFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
