/*
 * Sealed base for the mute and unmute models, which share the MUTE_OR_UNMUTE action type and
 * differ only in their value data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData

sealed class MuteOrUnmuteActionModel(override val data: ValueActionData) :
    TypeActionModel.ImmutableDevice(ActionType.MUTE_OR_UNMUTE), DataAction {


    companion object {
        const val UNMUTE_ACTION_VALUE = 0
        const val MUTE_ACTION_VALUE = 1

        /**
         * Any value other than 0 or 1, for example 2, yields BrokenActionModel.
         */
        fun fromData(data: ValueActionData): ActionModel = when (data.value) {
            UNMUTE_ACTION_VALUE -> UnmuteActionModel
            MUTE_ACTION_VALUE -> MuteActionModel
            else -> BrokenActionModel
        }
    }
}
