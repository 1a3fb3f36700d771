/*
 * Carries three required navigation arguments (a timer condition, a scene entity and a scene
 * builder) and converts them to and from a Bundle or a SavedStateHandle under the fixed keys
 * "condition", "entity" and "sceneBuilder". toBundle and toSavedStateHandle write all three
 * values, and fromBundle and fromSavedStateHandle read them back into a new instance. For each
 * value the code checks at run time whether its declared class implements Parcelable or
 * Serializable, tries Parcelable first, and throws UnsupportedOperationException if the class
 * implements neither. The readers throw IllegalArgumentException when a key is absent or holds
 * null, so the writing and reading sides must use the same keys.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Immutable holder for the three arguments; equality and hashing come from all three values. No
 * argument is optional, so every reader below rejects a missing key instead of falling back to a
 * default.
 */
data class RetriggeringTimerReviewFragmentArgs(
    val condition: TriggeringTimerCondition,
    val entity: RealSceneEntity,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The type checks test the declared classes, not the runtime
     * objects, so every call takes the same branch for a given field.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored with
        // putParcelable. Enum classes implement Serializable and land in the second branch.
        if (Parcelable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
            // The cast cannot fail once this check passes, because the property is a non-null
            // instance of the declared type.
            result.putParcelable("condition", this.condition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
            result.putSerializable("condition", this.condition as Serializable)
        } else {
            // The exception leaves the Bundle partly filled, but it is never returned, so callers
            // cannot see a partial result.
            throw UnsupportedOperationException(TriggeringTimerCondition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The same Parcelable-then-Serializable choice is made for the entity, under its own key.
        if (Parcelable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
            result.putParcelable("entity", this.entity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
            result.putSerializable("entity", this.entity as Serializable)
        } else {
            throw UnsupportedOperationException(RealSceneEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The scene builder is handled last. A failure here discards the two entries already
        // written.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // On success the Bundle holds exactly three entries, one for each key.
        return result
    }

    /**
     * Mirrors toBundle but stores each value through SavedStateHandle.set, which accepts
     * Parcelable and Serializable values. The keys must stay identical to those used by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
            result.set("condition", this.condition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
            result.set("condition", this.condition as Serializable)
        } else {
            throw UnsupportedOperationException(TriggeringTimerCondition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
            result.set("entity", this.entity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
            result.set("entity", this.entity as Serializable)
        } else {
            throw UnsupportedOperationException(RealSceneEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The handle is new and holds only these three keys.
        return result
    }

    companion object {
        /**
         * Makes the reader callable from Java as a static method on the class, without going
         * through the companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RetriggeringTimerReviewFragmentArgs {
            // Gives the Bundle this class's loader so that custom Parcelable or Serializable
            // classes can be found when the stored values are unmarshalled. Without it, reading
            // them may fail with a class-not-found error.
            bundle.setClassLoader(RetriggeringTimerReviewFragmentArgs::class.java.classLoader)
            val __condition: TriggeringTimerCondition?
            if (bundle.containsKey("condition")) {
                // The type check runs before the value is read, so an unsupported class fails with
                // UnsupportedOperationException rather than a cast error.
                if (!Parcelable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java) && !Serializable::class.java.isAssignableFrom(
                        TriggeringTimerCondition::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TriggeringTimerCondition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // get returns an untyped object. The cast to the nullable type accepts a stored
                // null, and a value of some other class throws ClassCastException here.
                __condition = bundle.get("condition") as TriggeringTimerCondition?
                if (__condition == null) {
                    throw IllegalArgumentException("Argument \"condition\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Keys are read in the order condition, entity, sceneBuilder. The first missing or
                // null one stops parsing, so the message names only that key.
                throw IllegalArgumentException("Required argument \"condition\" is missing and does not have an android:defaultValue")
            }

            val __entity: RealSceneEntity?
            if (bundle.containsKey("entity")) {
                if (!Parcelable::class.java.isAssignableFrom(RealSceneEntity::class.java) && !Serializable::class.java.isAssignableFrom(
                        RealSceneEntity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RealSceneEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __entity = bundle.get("entity") as RealSceneEntity?
                if (__entity == null) {
                    throw IllegalArgumentException("Argument \"entity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entity\" is missing and does not have an android:defaultValue")
            }

            val __sceneBuilder: SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (!Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) && !Serializable::class.java.isAssignableFrom(
                        SceneBuilder::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }

            // By this point all three locals have been checked for null, so they can be passed to
            // the non-null constructor parameters.
            return RetriggeringTimerReviewFragmentArgs(__condition, __entity, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RetriggeringTimerReviewFragmentArgs {
            val __condition: TriggeringTimerCondition?
            if (savedStateHandle.contains("condition")) {
                if (!Parcelable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java) && !Serializable::class.java.isAssignableFrom(
                        TriggeringTimerCondition::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TriggeringTimerCondition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null is rejected on the next line, which is a
                // separate case from a missing key.
                __condition = savedStateHandle.get("condition")
                if (__condition == null) {
                    throw IllegalArgumentException("Argument \"condition\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"condition\" is missing and does not have an android:defaultValue")
            }

            val __entity: RealSceneEntity?
            if (savedStateHandle.contains("entity")) {
                if (!Parcelable::class.java.isAssignableFrom(RealSceneEntity::class.java) && !Serializable::class.java.isAssignableFrom(
                        RealSceneEntity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RealSceneEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same present-but-null handling as for the condition, applied to the entity.
                __entity = savedStateHandle.get("entity")
                if (__entity == null) {
                    throw IllegalArgumentException("Argument \"entity\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entity\" is missing and does not have an android:defaultValue")
            }

            val __sceneBuilder: SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (!Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) && !Serializable::class.java.isAssignableFrom(
                        SceneBuilder::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The scene builder is read last, after the other two have passed their checks.
                __sceneBuilder = savedStateHandle.get("sceneBuilder")
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }

            // Returns a new instance. Its equality with the one that wrote the handle depends on
            // how the three stored types implement equals.
            return RetriggeringTimerReviewFragmentArgs(__condition, __entity, __sceneBuilder)
        }
    }
}
