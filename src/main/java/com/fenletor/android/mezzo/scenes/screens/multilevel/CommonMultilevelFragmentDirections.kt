/*
 * Provides the single navigation action from this screen to condition creation, as a NavDirections
 * that carries one delegate argument; callers can get it only through the companion's
 * toConditionCreation factory.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class CommonMultilevelFragmentDirections private constructor() {
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        /**
         * Computed on every read, so each access builds a new Bundle with the delegate under
         * "delegate".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the interface type itself, so this branch is taken only when
                // IConditionDelegate itself extends Parcelable; an implementation being Parcelable
                // does not count.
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
