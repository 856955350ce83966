/*
 * Sizes a Lottie animation view from its layout's dimensions once that layout has been measured.
 * It runs on the next global layout pass and removes itself so that it fires only once. It writes
 * the measured width and height into the shared IntRef holders, then sets the animation's size and
 * hides it.
 */
package app.scanner;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ExtensionsKt;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Ref.IntRef;

public final class ScanViewSizer implements ViewTreeObserver.OnGlobalLayoutListener {

    public final IntRef width;
    public final IntRef height;
    public final ConstraintLayout layout;
    public final LottieAnimationView animationView;

    public ScanViewSizer(ConstraintLayout layout, IntRef width, IntRef height, LottieAnimationView animationView) {
        this.width = width;
        this.height = height;
        this.layout = layout;
        this.animationView = animationView;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener first makes it one-shot; without this, every later layout pass
            // would resize the animation again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }

        IntRef layoutWidth = this.width;
        IntRef layoutHeight = this.height;
        LottieAnimationView lottieView = this.animationView;

        layoutWidth.element = layout.getWidth();
        layoutHeight.element = layout.getHeight();
        // Before a real measure the size can be zero; nothing is resized then, but the IntRefs
        // still receive the zeros.
        if (layoutWidth.element > 0 && layoutHeight.element > 0) {
            float aspectRatio = layoutWidth.element / (float) layoutHeight.element;
            float baseW = 1.0f;
            float baseH = 1.0f;
            int squareWidth = 0;
            int squareHeight = 0;

            // The square's side is 70% of the shorter edge. A 1000x2000 layout has ratio 0.5 and
            // gives 700x700 from the width. A 2000x1000 layout gives 700x700 from the height.
            if (aspectRatio <= baseW) {
                double side = (double) layoutWidth.element * 0.7D;
                squareWidth = MathKt.roundToInt(side);
                squareHeight = MathKt.roundToInt((float) ((double) squareWidth / baseW));
            } else {
                float side = (float) layoutHeight.element * 0.7f;
                squareHeight = MathKt.roundToInt(side);
                squareWidth = MathKt.roundToInt(squareHeight * baseH);
            }

            // Each side then grows by a further 70% of itself, so in the example 700 becomes 1190.
            double w = (double) squareWidth * 0.7d + squareWidth;
            double h = 0.7d * squareHeight + squareHeight;

            ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();

            // Both values are equal in either branch, so the animation view ends up 1190x1190 in
            // the example.
            layoutParams.height = MathKt.roundToInt(w);
            layoutParams.width = MathKt.roundToInt(h);
            lottieView.setLayoutParams(layoutParams);
            lottieView.requestLayout();
            ExtensionsKt.hideView(lottieView);
        }
    }
}
