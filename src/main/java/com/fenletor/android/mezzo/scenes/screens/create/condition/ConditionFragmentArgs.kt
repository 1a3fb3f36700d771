/*
 * Holds the single required navigation argument of ConditionFragment, an IConditionDelegate stored
 * under the key "delegate". fromBundle and fromSavedStateHandle read and check it, while toBundle
 * and toSavedStateHandle write it back. Both directions accept the delegate only if
 * IConditionDelegate extends Parcelable or Serializable, and Parcelable is preferred when it
 * extends both.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class ConditionFragmentArgs(
        val delegate: IConditionDelegate
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConditionFragmentArgs {
            // Uses this class's class loader so the stored delegate's concrete class can be
            // resolved when the bundle is unparceled.
            bundle.classLoader = ConditionFragmentArgs::class.java.classLoader
            // The argument has no default value, so a missing key fails immediately.
            if (!bundle.containsKey("delegate")) {
                throw IllegalArgumentException("Required argument \"delegate\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared interface type, not the runtime object, so the outcome is the
            // same for every delegate. If the interface extends neither Parcelable nor
            // Serializable, reading always throws here.
            if (!Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected, since the argument is declared
            // non-null.
            val delegate = bundle.get("delegate") as IConditionDelegate?
            if (delegate == null) {
                throw IllegalArgumentException("Argument \"delegate\" is marked as non-null "
                        + "but was passed a null value.")
            }
            return ConditionFragmentArgs(delegate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConditionFragmentArgs {
            // Same checks as fromBundle, but reading from a SavedStateHandle without setting a
            // class loader.
            if (!savedStateHandle.contains("delegate")) {
                throw IllegalArgumentException("Required argument \"delegate\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val delegate = savedStateHandle.get<IConditionDelegate?>("delegate")
            if (delegate == null) {
                throw IllegalArgumentException("Argument \"delegate\" is marked as non-null "
                        + "but was passed a null value")
            }
            return ConditionFragmentArgs(delegate)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a delegate type that is both Parcelable and Serializable
        // is written as Parcelable. Each cast matches the type check just made.
        if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
            result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
            result.putSerializable("delegate", this.delegate as Serializable)
        } else {
            throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle with the same Parcelable-first order, storing the delegate in a fresh
        // SavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
            result.set("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
            result.set("delegate", this.delegate as Serializable)
        } else {
            throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
