/*
 * Stand-in for the lucky wheel library's rubikstudio.library.PielView (the library is not
 * served): the wheel itself, one slice per item in its colour with its text, clockwise from the
 * top; it spins a few turns and stops with the asked slice at the top.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Collections;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class PielView extends View {
    private static final long SPIN_MILLIS = 4000;
    private static final int TURNS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<LuckyItem> items = Collections.emptyList();

    public PielView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    /** Spins clockwise until slice index is at the top, then runs onStopped. */
    public void rotateTo(int index, Runnable onStopped) {
        float sweep = 360f / Math.max(1, items.size());
        setRotation(getRotation() % 360f);
        ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, 360f * (TURNS + 1) - (index + 0.5f) * sweep);
        spin.setDuration(SPIN_MILLIS);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onStopped.run();
            }
        });
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / Math.max(1, items.size());
        paint.setTextSize(size / 16);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90f + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.luminance(item.color) > 0.5f ? Color.BLACK : Color.WHITE);
            // Only level text is drawn at each slice's middle here; the library's wheel also draws
            // each item's icon.
            canvas.drawText(item.topText, bounds.centerX() + (float) (size * 0.32 * Math.cos(middle)),
                    bounds.centerY() + (float) (size * 0.32 * Math.sin(middle)), paint);
        }
    }
}
