/*
 * Builds the single navigation action from this screen to condition creation, packing an
 * IConditionDelegate into the action's arguments under the key "delegate". The constructor is
 * private, so callers obtain the action only through the companion factory, typed as plain
 * NavDirections.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class SelectAnotherSceneFragmentDirections private constructor() {
    /**
     * A private data class gives value equality on the delegate while hiding the concrete type
     * from callers.
     */
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        /**
         * The getter builds a new Bundle on every read and throws UnsupportedOperationException if
         * IConditionDelegate implements neither Parcelable nor Serializable.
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
         * The factory is the only public entry point and performs no validation; any failure from
         * packing the delegate shows up only when arguments is read.
         */
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
                ToConditionCreation(delegate)
    }
}
