/*
 * Represents a scene condition fired when the user presses a button in the app, holding only its
 * operand. Its prefix is always WHEN, its preview and description show the same string resource,
 * and its model is a UserTriggeredConditionModel derived from the operand. The operand is
 * therefore its whole state in equality, copying and parcelling.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.UserTriggeredConditionModel

data class UserTriggerSceneCondition(override val operand: Operand) : SceneCondition, PreviewElement {
    override val prefix: ConditionPrefix get() {
        return ConditionPrefix.WHEN
    }

    override val model: UserTriggeredConditionModel get() {
        return UserTriggeredConditionModel(operand)
    }

    override fun getPreview(context: Context): String {
        return context.getString(R.string.new_scene_condition_scene_i_press_a_button_in_app)
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.new_scene_condition_scene_i_press_a_button_in_app)
    }

    /**
     * Narrows the return type to UserTriggerSceneCondition so callers keep the concrete type; the
     * original instance is unchanged.
     */
    override fun changeOperandTo(operand: Operand): UserTriggerSceneCondition {
        return this.copy(operand = operand)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTriggerSceneCondition> = object : Parcelable.Creator<UserTriggerSceneCondition> {
            override fun createFromParcel(source: Parcel): UserTriggerSceneCondition {
                // Reads back the single name written by writeToParcel; a null fails at !! and an
                // unknown name makes valueOf throw.
                return UserTriggerSceneCondition(Operand.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<UserTriggerSceneCondition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
