/*
 * Builds the navigation action that leaves the event-type selection screen for condition creation,
 * carrying one condition delegate. The constructor and the action class are both private, so
 * callers obtain the action only through toConditionCreation, which returns it as a plain
 * NavDirections.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SelectEventTypeFragmentDirections private constructor() {
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        /**
         * Rebuilds the Bundle on every read, storing the delegate under the key delegate.
         * Parcelable is tried before Serializable, and a delegate type implementing neither makes
         * the read throw.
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

    companion object {
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
                ToConditionCreation(delegate)
    }
}
