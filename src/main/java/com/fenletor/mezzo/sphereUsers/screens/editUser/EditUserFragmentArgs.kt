/*
 * Carries the two arguments the edit-user screen needs: a model id string and an is-current flag.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys "modelId" and
 * "isCurrent". Both from methods throw IllegalArgumentException when a key is missing or the id is
 * null, so any instance they return holds both values.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditUserFragmentArgs(
    val modelId: String,
    val isCurrent: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("modelId", this.modelId)
        result.putBoolean("isCurrent", this.isCurrent)
        return result
    }

    /**
     * Uses the same two keys as toBundle, which is what fromSavedStateHandle below looks up.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("modelId", this.modelId)
        result.set("isCurrent", this.isCurrent)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUserFragmentArgs {
            // The class loader is set before any read, so whatever the bundle unparcels resolves
            // against this class's loader.
            bundle.setClassLoader(EditUserFragmentArgs::class.java.classLoader)
            val __modelId : String?
            if (bundle.containsKey("modelId")) {
                __modelId = bundle.getString("modelId")
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"modelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
            }
            val __isCurrent : Boolean
            // getBoolean returns false for a missing key, so checking containsKey first is the
            // only way to tell "absent" from "false".
            if (bundle.containsKey("isCurrent")) {
                __isCurrent = bundle.getBoolean("isCurrent")
            } else {
                throw IllegalArgumentException("Required argument \"isCurrent\" is missing and does not have an android:defaultValue")
            }
            return EditUserFragmentArgs(__modelId, __isCurrent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUserFragmentArgs {
            val __modelId : String?
            if (savedStateHandle.contains("modelId")) {
                __modelId = savedStateHandle["modelId"]
                if (__modelId == null) {
                    throw IllegalArgumentException("Argument \"modelId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
            }
            // The type is nullable here, unlike on the bundle path, because a handle lookup
            // returns null when a key is present with a null value; the check below rejects that
            // case.
            val __isCurrent : Boolean?
            if (savedStateHandle.contains("isCurrent")) {
                __isCurrent = savedStateHandle["isCurrent"]
                if (__isCurrent == null) {
                    throw IllegalArgumentException("Argument \"isCurrent\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCurrent\" is missing and does not have an android:defaultValue")
            }
            return EditUserFragmentArgs(__modelId, __isCurrent)
        }
    }
}
