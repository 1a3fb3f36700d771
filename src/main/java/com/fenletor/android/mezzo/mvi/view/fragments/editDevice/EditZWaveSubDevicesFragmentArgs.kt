/*
 * Holds the single required argument of the edit sub-devices screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "changesBundle", the same key the edit device
 * directions write. The to-methods and from-methods mirror each other, so a value written by
 * toBundle reads back as an equal instance through fromBundle, and likewise for the handle pair.
 * Every path throws UnsupportedOperationException if the type implements neither Parcelable nor
 * Serializable, and the writers prefer Parcelable when both apply.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle
import java.io.Serializable

data class EditZWaveSubDevicesFragmentArgs(
  public val changesBundle: ZWaveSubDevicesChangesBundle
) : NavArgs {
  /**
   * Returns a new Bundle on each call, with the changes object stored by putParcelable when its
   * type is Parcelable and by putSerializable otherwise.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
      result.putParcelable("changesBundle", this.changesBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
      result.putSerializable("changesBundle", this.changesBundle as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSubDevicesChangesBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
      result.set("changesBundle", this.changesBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
      result.set("changesBundle", this.changesBundle as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSubDevicesChangesBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditZWaveSubDevicesFragmentArgs {
      // A Bundle needs the app's class loader to rebuild a custom Parcelable, so setting it before
      // any read lets the stored changes object be restored as its own class.
      bundle.setClassLoader(EditZWaveSubDevicesFragmentArgs::class.java.classLoader)
      val __changesBundle : ZWaveSubDevicesChangesBundle?
      if (bundle.containsKey("changesBundle")) {
        if (Parcelable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
          // If the key holds an object of another type, the cast fails with ClassCastException
          // rather than IllegalArgumentException.
          __changesBundle = bundle.get("changesBundle") as ZWaveSubDevicesChangesBundle?
        } else {
          throw UnsupportedOperationException(ZWaveSubDevicesChangesBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, so the
        // constructor's non-null field is always satisfied.
        if (__changesBundle == null) {
          throw IllegalArgumentException("Argument \"changesBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"changesBundle\" is missing and does not have an android:defaultValue")
      }
      return EditZWaveSubDevicesFragmentArgs(__changesBundle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditZWaveSubDevicesFragmentArgs {
      // Unlike fromBundle, no class loader is set here, and the value is read through the handle's
      // typed get.
      val __changesBundle : ZWaveSubDevicesChangesBundle?
      if (savedStateHandle.contains("changesBundle")) {
        if (Parcelable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
          __changesBundle = savedStateHandle.get<ZWaveSubDevicesChangesBundle?>("changesBundle")
        } else {
          throw UnsupportedOperationException(ZWaveSubDevicesChangesBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__changesBundle == null) {
          throw IllegalArgumentException("Argument \"changesBundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"changesBundle\" is missing and does not have an android:defaultValue")
      }
      return EditZWaveSubDevicesFragmentArgs(__changesBundle)
    }
  }
}
