/*
 * Animates a value over keyframes that share progress 0..1 in equal spans. setProgress() stores
 * the progress and notifies listeners; getValue() picks the keyframe, works out the progress
 * within it, lets the subclass compute the value and passes it through any value callback.
 */
package keyframe;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes that split the progress 0..1 into equal spans; listeners hear of
 * each progress or callback change.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;
    public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        // size() is read on each pass, so a listener added during notification is called in the
        // same round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        if (keyframes.isEmpty()) {
            return null;
        }
        // Each keyframe owns 1/size of the progress: with 4 keyframes, 0.6 gives (int)2.4 = 2, and
        // 1.0 gives 4, clamped to 3; the max with 0 catches progress at or below -1/size.
        int index = Math.min((int) (progress * keyframes.size()), keyframes.size() - 1);
        return keyframes.get(Math.max(index, 0));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        int count = keyframes.size();
        // Progress within that keyframe: with 4 keyframes, 0.6 gives 2.4 - 2 = 0.4, and 1.0 gives
        // 4 - 3 = 1. With no keyframes the subtrahend is -1, so the result is 1.
        float linear = progress * count - Math.min((int) (progress * count), count - 1);
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe != null && keyframe.interpolator != null ? keyframe.interpolator.getInterpolation(linear) : linear;
    }

    public void setValueCallback(LottieValueCallback valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float keyframeProgress = getInterpolatedCurrentKeyframeProgress();
        A value = keyframe == null ? null : getValue(keyframe, keyframeProgress);
        if (valueCallback != null) {
            // The callback gets frames 0, the computed value as both start and end, and the
            // overall progress in place of the linear keyframe progress.
            return valueCallback.getValueInternal(0f, 0f, value, value, progress, keyframeProgress, progress);
        }
        return value;
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
