/*
 * Holds a device model id and an after-adding flag as navigation arguments and moves them to and
 * from a Bundle or a SavedStateHandle. Each writer stores both values under the keys
 * "deviceModelId" and "isEditAfterAdding", and each reader expects exactly those keys. Both are
 * required: a reader throws IllegalArgumentException when a key is missing, or when the handle
 * holds null for it, instead of using a default.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditZWaveDeviceFragmentArgs(
  val deviceModelId: Long,
  val isEditAfterAdding: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("deviceModelId", this.deviceModelId)
    result.putBoolean("isEditAfterAdding", this.isEditAfterAdding)
    return result
  }

  /**
   * Puts both values into a new handle as boxed objects, which fromSavedStateHandle later reads
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceModelId", this.deviceModelId)
    result.set("isEditAfterAdding", this.isEditAfterAdding)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditZWaveDeviceFragmentArgs {
      bundle.classLoader = EditZWaveDeviceFragmentArgs::class.java.classLoader
      val __deviceModelId : Long
      // Checked first because getLong silently returns 0 when the key is absent, which would look
      // like a real model id of 0.
      if (bundle.containsKey("deviceModelId")) {
        __deviceModelId = bundle.getLong("deviceModelId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
      }
      val __isEditAfterAdding : Boolean
      // Without this check, getBoolean would yield false for an absent key and hide the missing
      // argument.
      if (bundle.containsKey("isEditAfterAdding")) {
        __isEditAfterAdding = bundle.getBoolean("isEditAfterAdding")
      } else {
        throw IllegalArgumentException("Required argument \"isEditAfterAdding\" is missing and does not have an android:defaultValue")
      }
      return EditZWaveDeviceFragmentArgs(__deviceModelId, __isEditAfterAdding)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditZWaveDeviceFragmentArgs {
      val __deviceModelId : Long?
      if (savedStateHandle.contains("deviceModelId")) {
        // The read's type is inferred from the Long? local; a key present with a null value falls
        // through to the null check below.
        __deviceModelId = savedStateHandle["deviceModelId"]
        if (__deviceModelId == null) {
          throw IllegalArgumentException("Argument \"deviceModelId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
      }
      val __isEditAfterAdding : Boolean?
      if (savedStateHandle.contains("isEditAfterAdding")) {
        __isEditAfterAdding = savedStateHandle["isEditAfterAdding"]
        if (__isEditAfterAdding == null) {
          throw IllegalArgumentException("Argument \"isEditAfterAdding\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEditAfterAdding\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both keys were present and non-null, so the values are smart-cast to
      // Long and Boolean.
      return EditZWaveDeviceFragmentArgs(__deviceModelId, __isEditAfterAdding)
    }
  }
}
