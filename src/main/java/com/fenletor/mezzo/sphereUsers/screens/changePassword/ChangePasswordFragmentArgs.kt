/*
 * Converts the change-password screen's two required arguments, an Int user id and a String model
 * id, between this data class and either a Bundle or a SavedStateHandle, using the keys user_id
 * and model_id. Both readers check each key first and throw IllegalArgumentException when a key is
 * absent or holds null, so any instance they return has both values. The writers use the same
 * keys, so reading back what they wrote gives an equal instance.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChangePasswordFragmentArgs(val userId: Int, val modelId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // The loader is set before the first read because a Bundle unparcels its contents on
            // first access.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            val __userId : Int
            // getInt alone returns 0 for a missing key, so this check turns an absent user id into
            // an error instead of user 0.
            if (bundle.containsKey("user_id")) {
                __userId = bundle.getInt("user_id")
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val __modelId : String?
            if (bundle.containsKey("model_id")) {
                __modelId = bundle.getString("model_id")
                // A key stored with an explicit null, as from putString("model_id", null), passes
                // containsKey but is rejected here.
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"model_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model_id\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(__userId, __modelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePasswordFragmentArgs {
            val __userId : Int?
            if (savedStateHandle.contains("user_id")) {
                __userId = savedStateHandle["user_id"]
                // Unlike Bundle.getInt, the handle can hold null under the key, and an Int
                // argument cannot accept that.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"user_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val __modelId : String?
            if (savedStateHandle.contains("model_id")) {
                __modelId = savedStateHandle["model_id"]
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"model_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model_id\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(__userId, __modelId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("user_id", this.userId)
        __result.putString("model_id", this.modelId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["user_id"] = this.userId
        __result["model_id"] = this.modelId
        return __result
    }
}
