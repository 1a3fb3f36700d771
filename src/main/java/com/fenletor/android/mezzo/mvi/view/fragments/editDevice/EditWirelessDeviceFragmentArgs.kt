/*
 * Converts the two navigation arguments, a device model id and an after-adding flag, between a
 * typed NavArgs value and either a Bundle or a SavedStateHandle. The write methods and the read
 * methods all use the same two string keys, so a key renamed in one place breaks the others.
 * Neither argument has a default: reading from a container that lacks a key, or that holds null
 * for it, throws IllegalArgumentException.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditWirelessDeviceFragmentArgs(
  val deviceModelId: Long,
  val isEditAfterAdding: Boolean
) : NavArgs {
  /**
   * Writes both values with typed putters under the keys fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("deviceModelId", this.deviceModelId)
    result.putBoolean("isEditAfterAdding", this.isEditAfterAdding)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceModelId", this.deviceModelId)
    result.set("isEditAfterAdding", this.isEditAfterAdding)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditWirelessDeviceFragmentArgs {
      // Set before any read because a Bundle uses this class loader when it unparcels its
      // contents.
      bundle.classLoader = EditWirelessDeviceFragmentArgs::class.java.classLoader
      val __deviceModelId : Long
      // The containsKey check matters because getLong returns 0 for an absent key, so a missing id
      // would otherwise pass as model id 0.
      if (bundle.containsKey("deviceModelId")) {
        __deviceModelId = bundle.getLong("deviceModelId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
      }
      // Same rule as for the id: getBoolean would return false for an absent key, so the key must
      // be present.
      val __isEditAfterAdding : Boolean
      if (bundle.containsKey("isEditAfterAdding")) {
        __isEditAfterAdding = bundle.getBoolean("isEditAfterAdding")
      } else {
        throw IllegalArgumentException("Required argument \"isEditAfterAdding\" is missing and does not have an android:defaultValue")
      }
      return EditWirelessDeviceFragmentArgs(__deviceModelId, __isEditAfterAdding)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditWirelessDeviceFragmentArgs {
      // Nullable because the handle's get returns null both for an absent key and for a stored
      // null; contains separates the two so each case throws its own message.
      val __deviceModelId : Long?
      if (savedStateHandle.contains("deviceModelId")) {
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
      // Both locals are smart-cast to non-null here, since every null path above has already
      // thrown.
      return EditWirelessDeviceFragmentArgs(__deviceModelId, __isEditAfterAdding)
    }
  }
}
