/*
 * Keeps an animation's image assets keyed by id, together with the context and image folder used
 * to find them and an optional delegate that fetches bitmaps. The constructor makes sure a
 * non-empty folder ends with a slash and takes the context from the hosting view. Without a view,
 * it logs a warning, replaces the given map with an empty one and leaves the context and delegate
 * null.
 */
package lottie;

import com.airbnb.lottie.utils.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public final class LottieImageAssetManager {
    /**
     * The lock is static, so every manager shares it and bitmap updates are serialised across all
     * instances.
     */
    public static final Object lock = new Object();
    public final Context context;
    public final String imageFolder;
    public final Map<String, LottieImageAsset> images;
    public ImageAssetDelegate bitmapFetcher;

    public Bitmap setBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            images.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }

    public LottieImageAssetManager(Drawable.Callback callback, String imageFolder, ImageAssetDelegate bitmapFetcher, Map<String, LottieImageAsset> images) {
        if (!TextUtils.isEmpty(imageFolder)) {
            char endingChar = imageFolder.charAt(imageFolder.length() - 1);
            if (endingChar != '/') {
                imageFolder += '/';
            }
        }
        this.imageFolder = imageFolder;

        Context context_ = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            images = new HashMap();
        } else {
            context_ = ((View) callback).getContext();
            this.bitmapFetcher = bitmapFetcher;
        }
        this.context = context_;
        this.images = images;
    }
}
