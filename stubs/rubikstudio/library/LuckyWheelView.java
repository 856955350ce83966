/*
 * Stand-in for the lucky wheel library's rubikstudio.library.LuckyWheelView (the library is not
 * served): holds the PielView that draws the slices and spins, and tells its listener the index
 * of the slice the wheel stopped at.
 */
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends FrameLayout {
    private final PielView pielView;
    private LuckyRoundItemSelectedListener listener;

    /**
     * The attrs reach only FrameLayout here; the library's view also reads its own wheel colours
     * and images from them.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context);
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<LuckyItem> items) {
        pielView.setData(items);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Spins the wheel to stop with slice index under the pointer at the top. */
    public void startLuckyWheelWithTargetIndex(int index) {
        pielView.rotateTo(index, () -> {
            if (listener != null) {
                listener.LuckyRoundItemSelected(index);
            }
        });
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
