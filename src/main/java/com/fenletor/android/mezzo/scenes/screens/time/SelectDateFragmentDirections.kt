/*
 * Supplies the navigation action that leads from this date screen to condition creation.
 * toConditionCreation wraps an IConditionDelegate in a NavDirections value whose action id is
 * R.id.toConditionCreation. Its arguments Bundle stores the delegate under the key "delegate". The
 * private constructor means callers go only through the companion function.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SelectDateFragmentDirections private constructor() {
  companion object {
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)
  }

  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toConditionCreation

    /**
     * The Bundle is rebuilt on every read, so the delegate's type check runs, and can throw, when
     * navigation reads the arguments rather than when the action is created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
