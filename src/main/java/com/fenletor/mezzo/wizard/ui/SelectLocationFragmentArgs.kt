/*
 * Carries one optional Location argument for a navigation destination and converts it to and from
 * a Bundle or a SavedStateHandle under the key "location". The two write methods check at runtime
 * whether Location is Parcelable or Serializable and store it that way. The two read methods cast
 * the stored value back, return a null location when the key is absent, and throw when Location
 * implements neither interface.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.mezzo.wizard.dtos.Location
import java.io.Serializable

data class SelectLocationFragmentArgs(
  val location: Location? = null
) : NavArgs {
  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Location implementing both interfaces is stored as
    // Parcelable; if it implements neither, nothing is written and reading the bundle back gives a
    // null location.
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("location", this.location as Serializable?)
    }
    return result
  }

  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("location", this.location as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SelectLocationFragmentArgs {
      // Setting the class loader lets the bundle unmarshal Location objects using this module's
      // classes.
      bundle.classLoader = SelectLocationFragmentArgs::class.java.classLoader
      val __location : Location?
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          // A stored null casts to null without error, while a value of another type fails this
          // cast with ClassCastException.
          __location = bundle.get("location") as Location?
        } else {
          // Reached only when the key exists but Location implements neither interface.
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __location = null
      }
      return SelectLocationFragmentArgs(__location)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectLocationFragmentArgs {
      val __location : Location?
      if (savedStateHandle.contains("location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          // The key is known to exist here, so a null result means a null was stored.
          __location = savedStateHandle.get<Location?>("location")
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __location = null
      }
      return SelectLocationFragmentArgs(__location)
    }
  }
}
