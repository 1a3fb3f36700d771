/*
 * Holds the two required navigation arguments, a UsersBundle and a SceneBuilder, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "usersBundle" and "sceneBuilder".
 * Writers and readers must use the same keys. Each conversion checks at runtime whether the
 * declared type implements Parcelable or Serializable, tries Parcelable first, and throws
 * UnsupportedOperationException if neither applies. Readers throw IllegalArgumentException when a
 * key is absent or maps to null, and they check usersBundle before sceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.transition.UsersBundle
import java.io.Serializable

data class SelectUsersFragmentArgs(
    val usersBundle: UsersBundle,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * The checks test the declared classes UsersBundle and SceneBuilder, not the runtime class of
     * the values. A type that implements both interfaces is therefore always stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UsersBundle::class.java)) {
            result.putParcelable("usersBundle", this.usersBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsersBundle::class.java)) {
            result.putSerializable("usersBundle", this.usersBundle as Serializable)
        } else {
            throw UnsupportedOperationException(UsersBundle::class.java.name +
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
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle. The nullable casts pass the
     * non-null values through unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UsersBundle::class.java)) {
            result.set("usersBundle", this.usersBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UsersBundle::class.java)) {
            result.set("usersBundle", this.usersBundle as Serializable?)
        } else {
            throw UnsupportedOperationException(UsersBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable?)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectUsersFragmentArgs {
            // Set before any read so the Bundle can find this app's classes when it unparcels the
            // stored values. Without it, reading a custom Parcelable can fail.
            bundle.classLoader = SelectUsersFragmentArgs::class.java.classLoader
            val __usersBundle : UsersBundle?
            if (bundle.containsKey("usersBundle")) {
                if (Parcelable::class.java.isAssignableFrom(UsersBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(UsersBundle::class.java)) {
                    // Bundle.get returns the stored object whether it was put as a Parcelable or
                    // as a Serializable, so one cast covers both writer branches. A stored value
                    // of another type fails this cast with ClassCastException.
                    __usersBundle = bundle.get("usersBundle") as UsersBundle?
                } else {
                    throw UnsupportedOperationException(UsersBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null, such as after
                // putParcelable("usersBundle", null), ends here rather than in the missing-key
                // branch.
                if (__usersBundle == null) {
                    throw IllegalArgumentException("Argument \"usersBundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usersBundle\" is missing and does not have an android:defaultValue")
            }
            // Same steps as for usersBundle. Because usersBundle is read first, a Bundle lacking
            // both keys reports only usersBundle as missing.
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
            // Both locals are smart-cast to non-null here, because every path that leaves either
            // of them null has already thrown.
            return SelectUsersFragmentArgs(__usersBundle, __sceneBuilder)
        }

        /**
         * Reads the same keys from a SavedStateHandle. Unlike fromBundle, it sets no class loader,
         * and its null-value messages lack the final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectUsersFragmentArgs {
            val __usersBundle : UsersBundle?
            if (savedStateHandle.contains("usersBundle")) {
                if (Parcelable::class.java.isAssignableFrom(UsersBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(UsersBundle::class.java)) {
                    // The contains check above already rules out a missing key, so a null result
                    // here means the handle holds an explicit null under this key.
                    __usersBundle = savedStateHandle.get<UsersBundle?>("usersBundle")
                } else {
                    throw UnsupportedOperationException(UsersBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__usersBundle == null) {
                    throw IllegalArgumentException("Argument \"usersBundle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usersBundle\" is missing and does not have an android:defaultValue")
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
            return SelectUsersFragmentArgs(__usersBundle, __sceneBuilder)
        }
    }
}
