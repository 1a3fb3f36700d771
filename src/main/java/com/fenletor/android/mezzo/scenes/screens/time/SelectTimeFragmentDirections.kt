/*
 * Builds the navigation action that leads from the time selection screen to condition creation,
 * carrying one IConditionDelegate. Callers use the companion factory. The private data class
 * supplies the action id and packs the delegate into a new Bundle under "delegate" each time
 * arguments is read.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor leaves the class usable only through its companion.
 */
class SelectTimeFragmentDirections private constructor() {
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // If IConditionDelegate implements neither interface, the exception surfaces when
                // navigation reads arguments, not when toConditionCreation is called.
                if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putParcelable("delegate", this.delegate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putSerializable("delegate", this.delegate as Serializable)
                } else {
                    throw UnsupportedOperationException(IConditionDelegate::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
                ToConditionCreation(delegate)
    }
}
