/*
 * Builds the navigation action from this screen to condition creation, carrying one
 * IConditionDelegate under the key "delegate". The outer constructor and the action class are both
 * private, so toConditionCreation is the only way to get the action. The arguments bundle is built
 * anew on each read and throws UnsupportedOperationException if IConditionDelegate implements
 * neither Parcelable nor Serializable.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SelectBinarySwitchConditionFragmentDirections private constructor() {
  companion object {
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)
  }

  private data class ToConditionCreation(
    
    @get:JvmName("getDelegate")
    val delegate: IConditionDelegate
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int = R.id.toConditionCreation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test uses the declared interface type, so the branch does not depend on which
        // implementation of delegate is passed.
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
