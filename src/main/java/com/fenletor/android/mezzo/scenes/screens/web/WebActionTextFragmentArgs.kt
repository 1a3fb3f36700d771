/*
 * Holds the three required arguments of the text-entry screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "type", "users" and "sceneBuilder". When writing
 * type and sceneBuilder, the to-methods prefer Parcelable storage and fall back to Serializable,
 * while users always goes in as an array. The from-methods read the same keys back, rebuild the
 * users array element by element with casts, and throw IllegalArgumentException when a key is
 * missing or holds null. Writer and reader must therefore agree on keys and value types.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Because users is an Array, the data-class equals and hashCode compare it by reference, not by
 * contents. Two instances with the same users are equal only if they share the same array object.
 */
data class WebActionTextFragmentArgs(
  val type: WebActionType,
  val users: Array<SharedSceneEntity>,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Builds a new Bundle on each call, using exactly the keys that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The checks look at the declared classes, not the value. A Kotlin enum is Serializable
    // through java.lang.Enum, so an enum WebActionType that does not implement Parcelable takes
    // the putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(WebActionType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebActionType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(WebActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a Parcelable array; fromBundle later casts each element back to SharedSceneEntity.
    result.putParcelableArray("users", this.users)
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, but SavedStateHandle.set takes values directly, so users is stored as the
   * typed array itself rather than through putParcelableArray.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WebActionType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebActionType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(WebActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("users", this.users)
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
    fun fromBundle(bundle: Bundle): WebActionTextFragmentArgs {
      // Setting the class loader before any read lets the Bundle find this app's classes when it
      // unparcels SharedSceneEntity and SceneBuilder values.
      bundle.classLoader = WebActionTextFragmentArgs::class.java.classLoader
      val __type : WebActionType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(WebActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(WebActionType::class.java)) {
          // Bundle.get returns the stored object whichever put method wrote it, so one cast covers
          // both the Parcelable and the Serializable branches.
          __type = bundle.get("type") as WebActionType?
        } else {
          throw UnsupportedOperationException(WebActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails here, with a different message from the missing-key
        // error below.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __users : Array<SharedSceneEntity>?
      if (bundle.containsKey("users")) {
        // A null array passes through unchanged so the check below can report it; otherwise every
        // element is copied into a new Parcelable array.
        val __bundleElements : Array<Parcelable>? = 
        bundle.getParcelableArray("users").let {
          if (it == null) {
            it
          }
          else {
            val result : ArrayList<Parcelable> = arrayListOf()
            it.forEach {
              val __parcelable : Parcelable = it as Parcelable
              result.add(__parcelable)
            }
            result.toTypedArray()
          }
        }
        if (__bundleElements == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value.")
        } else {
          val result : ArrayList<SharedSceneEntity> = arrayListOf()
          // Each element is cast to SharedSceneEntity, so a Parcelable of another class raises
          // ClassCastException rather than IllegalArgumentException. An empty array is accepted
          // and yields an empty users array.
          __bundleElements.forEach {
            val __parcelable : SharedSceneEntity = it as SharedSceneEntity
            result.add(__parcelable)
          }
          __users = result.toTypedArray()
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // All three locals are non-null here, because every null or missing path above throws.
      return WebActionTextFragmentArgs(__type, __users, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebActionTextFragmentArgs {
      val __type : WebActionType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(WebActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(WebActionType::class.java)) {
          __type = savedStateHandle.get<WebActionType?>("type")
        } else {
          throw UnsupportedOperationException(WebActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __users : Array<SharedSceneEntity>?
      if (savedStateHandle.contains("users")) {
        val __bundleElements : Array<Parcelable>? = 
        savedStateHandle.get<Array<Parcelable>?>("users").let {
          if (it == null) {
            it
          }
          else {
            val result : ArrayList<Parcelable> = arrayListOf()
            it.forEach {
              val __parcelable : Parcelable = it as Parcelable
              result.add(__parcelable)
            }
            result.toTypedArray()
          }
        }
        if (__bundleElements == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value")
        } else {
          val result : ArrayList<SharedSceneEntity> = arrayListOf()
          __bundleElements.forEach {
            val __parcelable : SharedSceneEntity = it as SharedSceneEntity
            result.add(__parcelable)
          }
          __users = result.toTypedArray()
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      return WebActionTextFragmentArgs(__type, __users, __sceneBuilder)
    }
  }
}
