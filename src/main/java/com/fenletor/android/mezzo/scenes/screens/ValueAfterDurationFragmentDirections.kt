/*
 * Builds the navigation action that carries a DurationActionWrap and a SceneBuilder to the
 * destination bound to R.id.toAdjustDuration. Callers get it only through the companion factory,
 * and the navigation library reads actionId and arguments from the returned NavDirections.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and serves only as a holder for
 * the factory.
 */
class ValueAfterDurationFragmentDirections private constructor() {
  private data class ToAdjustDuration(
    val sceneElement: DurationActionWrap,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toAdjustDuration

    /**
     * Each read builds a new Bundle, storing the two values under the keys "sceneElement" and
     * "sceneBuilder".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so the same branch is taken
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          result.putParcelable("sceneElement", this.sceneElement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          result.putSerializable("sceneElement", this.sceneElement as Serializable)
        } else {
          // This throws only when arguments is read, not when the factory creates the directions.
          throw UnsupportedOperationException(DurationActionWrap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the first value throws, this second check is never reached.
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
  }

  companion object {
    fun toAdjustDuration(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
        NavDirections = ToAdjustDuration(sceneElement, sceneBuilder)
  }
}
