/*
 * Carries the one required model_id string for the request details screen between a navigation
 * Bundle or SavedStateHandle and a typed object, in both directions. toBundle and
 * toSavedStateHandle write the value under the key model_id, and fromBundle and
 * fromSavedStateHandle read that same key, so the key string must match in all four places. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so a caller never
 * gets an instance without an id.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RequestDetailsFragmentArgs(
    val modelId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(
            "model_id",
            this.modelId,
        )
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["model_id"] = this.modelId
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RequestDetailsFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = RequestDetailsFragmentArgs::class.java.classLoader
            val __modelId : String?
            if (bundle.containsKey("model_id")) {
                __modelId = bundle.getString("model_id")
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"model_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model_id\" is missing and does not have an android:defaultValue")
            }
            return RequestDetailsFragmentArgs(__modelId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestDetailsFragmentArgs {
            val __modelId : String?
            if (savedStateHandle.contains("model_id")) {
                __modelId = savedStateHandle["model_id"]
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"model_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model_id\" is missing and does not have an android:defaultValue")
            }
            return RequestDetailsFragmentArgs(__modelId)
        }
    }
}
