/*
 * Turns animated keyframe values into stroke drawing. The constructor fixes cap, join and miter on
 * one shared Paint and builds an animation for each animated value. It registers each animation
 * with the layer and listens to it, so any change invalidates the drawable. setContents collects
 * the path contents that follow this one. draw then loads the current opacity, width and dash
 * values into the Paint and strokes a transformed copy of each path.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;
import layer.BaseLayer;
import model.AnimatableValue;

/** Strokes the paths of the contents after it with an animated width, opacity and dash. */
public abstract class BaseStrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable drawable;
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation widthAnimation;
    /**
     * Holds one animation per dash-pattern entry, in pattern order; when it is empty, draw sets no
     * path effect and the stroke is solid.
     */
    public final List<FloatKeyframeAnimation> dashAnimations = new ArrayList<>();
    /**
     * Null when no dash offset is given; draw then uses an offset of 0.
     */
    public final FloatKeyframeAnimation dashOffsetAnimation;
    public final List<PathContent> paths = new ArrayList<>();

    public BaseStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            AnimatableValue<Float, FloatKeyframeAnimation> opacity, AnimatableValue<Float, FloatKeyframeAnimation> width,
            List<AnimatableValue<Float, FloatKeyframeAnimation>> dashPattern, AnimatableValue<Float, FloatKeyframeAnimation> dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableValue<Float, FloatKeyframeAnimation> dash : dashPattern) {
            dashAnimations.add(dash.createAnimation());
        }
        List<FloatKeyframeAnimation> all = new ArrayList<>(dashAnimations);
        all.add(opacityAnimation);
        all.add(widthAnimation);
        // A null dash offset is still added to this list; the null check below skips it, so only
        // real animations are registered and listened to.
        all.add(dashOffsetAnimation);
        for (FloatKeyframeAnimation animation : all) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this one are kept, and only PathContent ones; each call appends, so
        // a second call with the same list lists a path twice.
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // Scales parent alpha by opacity in percent and clamps the result to 0..255. For example,
        // parentAlpha 255 with opacity 50 gives 255/255 × 50/100 × 255 = 127.5, cast to 127.
        paint.setAlpha(Math.max(0, Math.min(255, (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255))));
        paint.setStrokeWidth(widthAnimation.getValue());
        if (!dashAnimations.isEmpty()) {
            // DashPathEffect needs an even number of intervals, so an odd pattern is repeated
            // once; three values a, b, c become a, b, c, a, b, c.
            float[] intervals = new float[dashAnimations.size() % 2 == 0 ? dashAnimations.size() : dashAnimations.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                // Raises every interval to at least 0.01, so no zero or negative dash length
                // reaches the effect.
                intervals[i] = Math.max(dashAnimations.get(i % dashAnimations.size()).getValue(), 0.01f);
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue()));
        }
        for (PathContent content : paths) {
            // Transforms a copy, so the content's own path stays in its local coordinates for the
            // next draw.
            Path path = new Path(content.getPath());
            path.transform(matrix);
            canvas.drawPath(path, paint);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The property is compared by identity with the LottieProperty constants, and any other
        // property is ignored. Both branches cast the callback to Float, and erasure leaves that
        // cast unchecked at run time.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Float>) (LottieValueCallback<?>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    public abstract String getName();
}
