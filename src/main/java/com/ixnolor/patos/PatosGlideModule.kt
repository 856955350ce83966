/*
 * Registers a loader so Glide can fetch images given as Firebase StorageReference objects,
 * streaming their bytes through FirebaseImageLoader.
 */
package com.ixnolor.patos

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/** Lets Glide load the StorageReferences that StorageLocator makes (declared in the manifest). */
@Suppress("DEPRECATION")
class PatosGlideModule : GlideModule {
    /**
     * No options are changed, so Glide keeps its defaults.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after the built-in ones rather than replacing any, so other
        // model types load as before.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
