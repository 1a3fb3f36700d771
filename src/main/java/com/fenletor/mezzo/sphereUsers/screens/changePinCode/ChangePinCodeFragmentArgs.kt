/*
 * Carries the single required integer sphereUserId between navigation and the screen, converting
 * it to and from a Bundle or a SavedStateHandle under the same key. The from methods reject a
 * missing key with IllegalArgumentException, so callers must always supply the id.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChangePinCodeFragmentArgs(
  val sphereUserId: Int,
) : NavArgs {
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sphereUserId", this.sphereUserId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sphereUserId", this.sphereUserId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChangePinCodeFragmentArgs) return false
    if (sphereUserId != other.sphereUserId) return false
    return true
  }

  /**
   * The hash is the id itself, which matches equals comparing only the id.
   */
  override fun hashCode(): Int {
    var result = sphereUserId
    return result
  }

  override fun toString(): String =
      "ChangePinCodeFragmentArgs(sphereUserId=$sphereUserId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangePinCodeFragmentArgs {
      // Sets the class loader before reading so the bundle unparcels with this module's classes.
      bundle.classLoader = ChangePinCodeFragmentArgs::class.java.classLoader
      val __sphereUserId : Int
      // Checked first because getInt returns 0 for an absent key, which would hide a missing id.
      if (bundle.containsKey("sphereUserId")) {
        __sphereUserId = bundle.getInt("sphereUserId")
      } else {
        throw IllegalArgumentException("Required argument \"sphereUserId\" is missing and does not have an android:defaultValue")
      }
      return ChangePinCodeFragmentArgs(__sphereUserId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePinCodeFragmentArgs {
      val __sphereUserId : Int?
      if (savedStateHandle.contains("sphereUserId")) {
        __sphereUserId = savedStateHandle["sphereUserId"]
        // A key stored with a null value is also rejected, since the id cannot be null.
        if (__sphereUserId == null) {
          throw IllegalArgumentException("Argument \"sphereUserId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sphereUserId\" is missing and does not have an android:defaultValue")
      }
      return ChangePinCodeFragmentArgs(__sphereUserId)
    }
  }
}
