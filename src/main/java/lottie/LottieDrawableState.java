/*
 * Holds text and font state for a drawable: a text cache, font and glyph maps, the font file
 * extension and the asset manager of the hosting view. When the drawable callback is not a View, a
 * warning is logged and assets stays null.
 */
package lottie;

import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

public final class LottieDrawableState {
    public final MutablePair<String> textCache = new MutablePair<>();
    public final AssetManager assets;
    public final HashMap fontMap = new HashMap();
    public final HashMap glyphMap = new HashMap();
    public String fontExtension = ".ttf";

    public LottieDrawableState(Drawable.Callback callback) {
        AssetManager assets_ = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            assets_ = ((View) callback).getContext().getAssets();
        }
        this.assets = assets_;
    }
}
