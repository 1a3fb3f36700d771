/*
 * Holds the four navigation arguments of the notification-type screen and converts them to and
 * from a Bundle or a SavedStateHandle. The keys are notifications, operand, device and
 * sceneBuilder, and the two writers and two readers share them, so each reader recovers what the
 * matching writer stored. For the operand, device and scene builder, the writer tests the declared
 * class at runtime. It stores the value as Parcelable if the class implements it, otherwise as
 * Serializable, and otherwise throws UnsupportedOperationException. Every argument is required and
 * non-null, and the readers throw IllegalArgumentException for a missing key or a null value.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Because notifications is an Array, the equals and hashCode that a data class derives compare
 * that field by array identity, not by content. Two instances built from equal but distinct arrays
 * are therefore not equal.
 */
data class SelectNotificationTypeFragmentArgs(
  val notifications: Array<SceneNotification>,
  val operand: Operand,
  val device: ZWaveSceneDevice,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putParcelableArray takes an array of Parcelable, so SceneNotification has to be Parcelable
    // for this call to accept the array.
    result.putParcelableArray("notifications", this.notifications)
    // The test is on the declared class Operand, not on the runtime object, and Parcelable wins
    // when a type is both. A throw here discards the partly filled bundle.
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The device follows the same rule: Parcelable first, then Serializable, else throw.
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The bundle holds exactly four entries, one per constructor argument.
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back. The same
   * Parcelable-before-Serializable choice and the same throws apply.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("notifications", this.notifications)
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectNotificationTypeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any read, so Parcelable and
      // Serializable values of app classes can be rebuilt. Without it, unparcelling may fail to
      // find those classes.
      bundle.classLoader = SelectNotificationTypeFragmentArgs::class.java.classLoader
      // Arguments are checked in the order notifications, operand, device, sceneBuilder. The first
      // missing or null one throws, and the rest are not examined.
      val __notifications : Array<SceneNotification>?
      if (bundle.containsKey("notifications")) {
        val notifications = bundle.getParcelableArray("notifications")
        if (notifications != null) {
          // getParcelableArray yields an array of Parcelable, so a typed array is rebuilt by
          // casting each element. An element of another class throws ClassCastException, and an
          // empty array gives an empty result.
          __notifications = Array(notifications.size) { index -> notifications[index] as SceneNotification }
        } else {
          throw IllegalArgumentException("Argument \"notifications\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a present-but-null value throw with different messages, which shows
        // which case occurred.
        throw IllegalArgumentException("Required argument \"notifications\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below
          // instead of failing in the cast.
          __operand = bundle.get("operand") as Operand?
          if (__operand == null) {
            throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
      }
      // Device and scene builder are read with the same pattern as the operand.
      val __device : ZWaveSceneDevice?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          __device = bundle.get("device") as ZWaveSceneDevice?
          if (__device == null) {
            throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
          if (__sceneBuilder == null) {
            throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four values are non-null, so the constructor's non-null parameters
      // accept them.
      return SelectNotificationTypeFragmentArgs(__notifications, __operand, __device, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectNotificationTypeFragmentArgs {
      // Uses the same order, keys and error cases as fromBundle, but sets no class loader.
      val __notifications : Array<SceneNotification>?
      if (savedStateHandle.contains("notifications")) {
        // The stored value is read as an array of Parcelable and then copied element by element
        // into an Array of SceneNotification, as in fromBundle.
        val notifications = savedStateHandle.get<Array<Parcelable>>("notifications")
        if (notifications != null) {
          __notifications = Array(notifications.size) { index -> notifications[index] as SceneNotification }
        } else {
          throw IllegalArgumentException("Argument \"notifications\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notifications\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (savedStateHandle.contains("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // A key stored with a null value passes contains but yields null here, which the next
          // check rejects.
          __operand = savedStateHandle.get<Operand?>("operand")
          if (__operand == null) {
            throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
      }
      val __device : ZWaveSceneDevice?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
            Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          __device = savedStateHandle.get<ZWaveSceneDevice?>("device")
          if (__device == null) {
            throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
          if (__sceneBuilder == null) {
            throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // Like fromBundle, this returns only after every argument has been found and is non-null.
      return SelectNotificationTypeFragmentArgs(__notifications, __operand, __device, __sceneBuilder)
    }
  }
}
