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
import model.StrokeData;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Stroke whose color follows a keyframe animation, with an optional color filter set through a
 * value callback.
 */
public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;

    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    /**
     * Cap ordinal 0 gives BUTT, 1 gives ROUND, and any other value gives SQUARE.
     */
    public StrokeContent(LottieDrawable deferrableSurface, BaseLayer baseLayer, StrokeData strokeData) {
        // Maps the cap type to the matching Paint.Cap
        super(deferrableSurface, baseLayer,
            (EnumOrdinals.ordinal(strokeData.capType) != 0 ? EnumOrdinals.ordinal(strokeData.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT),
            androidx.recyclerview.widget.b_2.a(strokeData.joinType),
            strokeData.miterLimit,
            strokeData.opacity, strokeData.width,
            strokeData.lineDashPattern, strokeData.dashOffset);
        this.layer = baseLayer;
        this.name = strokeData.name;
        this.hidden = strokeData.hidden;
        ColorKeyframeAnimation colorKeyframeAnimationC = (ColorKeyframeAnimation) strokeData.color.createAnimation();
        this.colorAnimation = colorKeyframeAnimationC;
        // Color keyframe changes reach this object through this listener.
        colorKeyframeAnimationC.addUpdateListener(this);
        baseLayer.addAnimation(colorKeyframeAnimationC);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke draws nothing, not even the base stroke.
        if (this.hidden) {
            return;
        }
        // The color is set again on every draw from the current keyframe and its interpolated
        // progress, so it follows the animation time.
        this.paint.setColor(this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(),
            this.colorAnimation.getInterpolatedCurrentKeyframeProgress()));
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        // With no filter animation, the paint keeps whatever color filter it already had.
        if (valueCallbackKeyframeAnimation != null) {
            this.paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback<T> callback) {
        // The base class sees every key first; only COLOR and COLOR_FILTER get extra handling
        // here.
        super.addValueCallback(t, callback);
        if (t == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
            return;
        }
        if (t == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            // Any earlier filter animation is taken off the layer before it is replaced or
            // cleared.
            if (valueCallbackKeyframeAnimation != null) {
                this.layer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            // A null callback only clears the filter animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation2;
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
