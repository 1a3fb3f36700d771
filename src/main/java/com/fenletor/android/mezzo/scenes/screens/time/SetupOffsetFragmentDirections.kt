/*
 * Builds the navigation step from the offset screen to condition creation, carrying one condition
 * delegate. The companion's toConditionCreation wraps the delegate in ToConditionCreation, and the
 * navigation controller reads that object's actionId and arguments. The arguments getter stores
 * the delegate under the key "delegate". If IConditionDelegate extends neither Parcelable nor
 * Serializable, reading the arguments throws UnsupportedOperationException.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SetupOffsetFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only way to get this direction, because the class constructor is private;
     * callers see only NavDirections.
     */
    public fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)
  }

  private data class ToConditionCreation(
    public val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int get() = R.id.toConditionCreation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The test looks at the declared interface IConditionDelegate, not the runtime class of
      // delegate, so every call takes the same branch, and the cast assumes the concrete object
      // matches that type.
      if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putParcelable("delegate", this.delegate as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putSerializable("delegate", this.delegate as Serializable)
      } else {
        throw UnsupportedOperationException(IConditionDelegate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
