/*
 * Reads Parcelable and Serializable values from a Bundle. On API 33 and above it uses the typed
 * getter, and below that it uses the deprecated untyped one. Both paths give callers the same
 * nullable result type.
 */
package com.fenletor.android.mezzo.utils.bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.parcelable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getParcelable(name, T::class.java)
    } else {
        @Suppress("DEPRECATION") this.getParcelable(name)
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArray(
    name: String,
): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArray(name, T::class.java)?.toList()
    } else {
        // Elements that are not of type T are dropped without notice, so the returned list can be
        // shorter than the stored array.
        @Suppress("DEPRECATION")
        this.getParcelableArray(name)
            ?.filterIsInstance<T>()
    }
}

inline fun <reified T : Serializable> Bundle.serializable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        this.getSerializable(name, T::class.java)
    } else {
        this.getSerializable(name) as? T
    }
}
