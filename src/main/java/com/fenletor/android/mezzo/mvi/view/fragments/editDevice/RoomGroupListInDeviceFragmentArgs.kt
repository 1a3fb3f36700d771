/*
 * Carries the four required arguments of the room and group list screen opened from device
 * editing, converting them to and from a Bundle or a SavedStateHandle under keys equal to the
 * property names. The readers check fields in declaration order and throw IllegalArgumentException
 * at the first one that is missing or null, so later fields are not examined. A round trip keeps
 * the values: args (true, false, "Lamp", 7) written by toBundle read back through fromBundle as an
 * equal instance.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoomGroupListInDeviceFragmentArgs(
  public val isNewFlow: Boolean,
  public val isGroup: Boolean,
  public val deviceName: String,
  public val roomGroupId: Long
) : NavArgs {
  /**
   * Uses the typed put for each field, so fromBundle must read the same keys with the matching
   * getters.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewFlow", this.isNewFlow)
    result.putBoolean("isGroup", this.isGroup)
    result.putString("deviceName", this.deviceName)
    result.putLong("roomGroupId", this.roomGroupId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewFlow", this.isNewFlow)
    result.set("isGroup", this.isGroup)
    result.set("deviceName", this.deviceName)
    result.set("roomGroupId", this.roomGroupId)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoomGroupListInDeviceFragmentArgs {
      bundle.setClassLoader(RoomGroupListInDeviceFragmentArgs::class.java.classLoader)
      val __isNewFlow : Boolean
      // Bundle booleans come back as primitives, so only the key's presence can be checked. A key
      // mapped to null, or to a value of another type, yields false rather than an error.
      if (bundle.containsKey("isNewFlow")) {
        __isNewFlow = bundle.getBoolean("isNewFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isNewFlow\" is missing and does not have an android:defaultValue")
      }
      val __isGroup : Boolean
      if (bundle.containsKey("isGroup")) {
        __isGroup = bundle.getBoolean("isGroup")
      } else {
        throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        // getString returns null when the key maps to null or to a non-String value, so the String
        // field alone needs the extra null check in the Bundle path.
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __roomGroupId : Long
      if (bundle.containsKey("roomGroupId")) {
        // As with the booleans, a null or wrongly typed value here gives 0L rather than an
        // exception.
        __roomGroupId = bundle.getLong("roomGroupId")
      } else {
        throw IllegalArgumentException("Required argument \"roomGroupId\" is missing and does not have an android:defaultValue")
      }
      return RoomGroupListInDeviceFragmentArgs(__isNewFlow, __isGroup, __deviceName, __roomGroupId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RoomGroupListInDeviceFragmentArgs {
      // The handle path reads every field as a nullable boxed type. Unlike fromBundle, it can
      // therefore detect and reject a stored null even for the boolean and long fields.
      val __isNewFlow : Boolean?
      if (savedStateHandle.contains("isNewFlow")) {
        __isNewFlow = savedStateHandle.get<Boolean?>("isNewFlow")
        if (__isNewFlow == null) {
          throw IllegalArgumentException("Argument \"isNewFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNewFlow\" is missing and does not have an android:defaultValue")
      }
      val __isGroup : Boolean?
      if (savedStateHandle.contains("isGroup")) {
        __isGroup = savedStateHandle.get<Boolean?>("isGroup")
        if (__isGroup == null) {
          throw IllegalArgumentException("Argument \"isGroup\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle.get<String?>("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __roomGroupId : Long?
      if (savedStateHandle.contains("roomGroupId")) {
        __roomGroupId = savedStateHandle.get<Long?>("roomGroupId")
        if (__roomGroupId == null) {
          throw IllegalArgumentException("Argument \"roomGroupId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomGroupId\" is missing and does not have an android:defaultValue")
      }
      return RoomGroupListInDeviceFragmentArgs(__isNewFlow, __isGroup, __deviceName, __roomGroupId)
    }
  }
}
