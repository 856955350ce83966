/*
 * Two hooks: one takes key paths with a depth, the other hands a value to a LottieValueCallback.
 */
package graphics;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface Callback
{
    void onChanged(KeyPath entry, int depth, List<KeyPath> results, KeyPath current);

    <T> void dispatch(T value, LottieValueCallback<T> payload);
}
