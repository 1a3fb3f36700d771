/*
 * Builds the navigation action that leads to condition creation, carrying a single
 * IConditionDelegate. Callers use the companion factory, which wraps the delegate in a private
 * NavDirections whose arguments bundle is rebuilt from the delegate each time it is read.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class DaysOfWeekFragmentDirections private constructor() {
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The delegate goes under the key "delegate", as Parcelable if its declared type
                // allows it, else as Serializable; a type that is neither makes this getter throw
                // when navigation reads the arguments.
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
