package com.fenletor.android.mezzo.utils

import android.content.Context
import androidx.annotation.DrawableRes
import pl.droidsonroids.gif.GifDrawable

/** The GIF drawable of a resource, or null when the resource is not a GIF or the GIF library can't load here. */
fun getGifDrawable(context: Context, @DrawableRes resId: Int): GifDrawable? =
    try {
        GifDrawable(context.resources, resId)
    } catch (e: Exception) {
        null
    } catch (e: LinkageError) {
        null
    }
