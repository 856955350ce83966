/*
 * Loads any source Glide accepts into this image view with a 300 ms cross-fade, and can hide the
 * view when loading fails. Every load call restarts the shared progress drawable and re-applies
 * the shared RequestOptions. The request uses those options only when withRequestOptions is true.
 * A per-call ImageLoadListener reports the outcome: on failure it hides the view if asked, and on
 * success it shows the view again and notifies the optional OnImageLoadedListener.
 */
package com.ixnolor.patos.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.common.hideView
import app.common.showView
import com.ixnolor.patos.ks.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import listeners.OnImageLoadedListener
import com.bumptech.glide.request.RequestOptions

class MaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A single instance is reused by every load call, and each call reconfigures and restarts it.
     */
    private val circularProgressDrawable = CircularProgressDrawable(context)
    private val requestOptions = RequestOptions()

    fun load(
        imageUrl: Any,
        hideViewOnError: Boolean = false,
        onImageLoadedListener: OnImageLoadedListener? = null,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
        withRequestOptions: Boolean = true
    ) {
        // Configure the circular progress indicator
        circularProgressDrawable.apply {
            // The stroke width and radius are raw pixels and are not scaled by density.
            setStrokeWidth(10F)
            centerRadius = 70F
            val colorAccent = ContextCompat.getColor(context, R.color.colorAccent)
            setColorSchemeColors(colorAccent)
            start()
        }

        requestOptions.apply {
            centerInside()
            // This keeps Glide from decoding into hardware bitmaps, so the pixels stay readable
            // from software.
            disallowHardwareConfig()
            encodeQuality(100)
        }

        val imageLoadListener = ImageLoadListener(onImageLoadedListener, hideViewOnError, this)


        // Load the source into this view
        Glide.with(context)
            .load(imageUrl)
            .run {
                // With options, both the shared options and the cross-fade apply. Without them,
                // only the cross-fade is set and Glide's defaults stay in effect.
                if (withRequestOptions)
                    apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                else
                    transition(DrawableTransitionOptions.withCrossFade(300))
            }
            .listener(imageLoadListener)
            .diskCacheStrategy(diskCacheStrategy)
            .into(this)
    }

    class ImageLoadListener(
        private val onImageLoadedListener: OnImageLoadedListener?,
        private val hideViewOnError: Boolean,
        private val view: MaImageView
    ) : RequestListener<android.graphics.drawable.Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<android.graphics.drawable.Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // On failure the load callback is never invoked.
            if (hideViewOnError) view.hideView()
            // Returning false lets Glide carry on with its normal failure handling.
            return false
        }

        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable?,
            model: Any?,
            target: Target<android.graphics.drawable.Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // This restores visibility if an earlier failed load on this view hid it.
            if (hideViewOnError) view.showView()
            onImageLoadedListener?.onImageLoaded()
            return false  // false lets Glide set the resource on the target as usual
        }
    }
}
