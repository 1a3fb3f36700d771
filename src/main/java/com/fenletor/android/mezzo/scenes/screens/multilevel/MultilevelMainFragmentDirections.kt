/*
 * Supplies the navigation actions leaving this screen as NavDirections values: two explanation
 * actions without arguments and one condition-creation action that carries a delegate. The private
 * constructor leaves the companion's factory functions as the only entry point.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class MultilevelMainFragmentDirections private constructor() {
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toConditionCreation

    /**
     * Built anew on each read, storing the delegate under the key delegate; the receiving side
     * must read that same key, and a delegate type that is neither Parcelable nor Serializable
     * makes this getter throw.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    fun toLuminanceExplanation(): NavDirections = ActionOnlyNavDirections(R.id.toLuminanceExplanation)

    fun toUltravioletExplanation(): NavDirections = ActionOnlyNavDirections(R.id.toUltravioletExplanation)

    fun toConditionCreation(
        delegate: IConditionDelegate
    ): NavDirections = ToConditionCreation(delegate)
  }
}
