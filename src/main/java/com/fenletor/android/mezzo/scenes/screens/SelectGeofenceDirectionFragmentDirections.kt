/*
 * Builds the navigation action from the geofence-direction screen to condition creation, carrying
 * a single delegate argument. The private constructor and private `ToConditionCreation` leave
 * `toConditionCreation` as the only way to obtain these directions.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SelectGeofenceDirectionFragmentDirections private constructor() {
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toConditionCreation

    @Suppress("CAST_NEVER_SUCCEEDS")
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

  companion object {
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections = ToConditionCreation(delegate)
  }
}
