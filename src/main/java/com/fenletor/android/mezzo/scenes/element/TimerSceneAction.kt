/*
 * Describes scene actions that start or stop a numbered timer, with one subclass for each
 * direction and the shared text and data logic in the sealed base. Each subclass supplies only its
 * two string resource ids and its model type, StartTimerAction or StopTimerAction, both built from
 * the shared NumberData. The base resolves preview and description from those ids and puts the
 * timer number only into the description. Each subclass parcels only the timer number, so which
 * class's CREATOR reads it decides whether it comes back as a start or a stop.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.StartTimerAction
import com.fenletor.android.mezzo.scenes.model.StopTimerAction

sealed class TimerSceneAction : HealthySceneAction {

    abstract val timerNumber: Int

    protected abstract val previewRes: Int

    protected abstract val descriptionRes: Int

    /**
     * Built new on each access from timerNumber, and both subclasses pass it into their models.
     */
    val data: NumberData
        get() = NumberData(timerNumber)

    override fun getPreview(context: Context): String =
        context.getString(previewRes)

    override fun getDescription(context: Context): String =
        context.getString(descriptionRes, timerNumber)

    /**
     * On and Off are plain classes, not data classes, so two instances with the same timer number
     * are not equal under equals and have different hash codes.
     */
    class On(override val timerNumber: Int) : TimerSceneAction() {
        override val previewRes: Int
            get() = R.string.new_scene_action_action_state_turn_on

        override val descriptionRes: Int
            get() = R.string.new_scene_action_scene_timer_action_on_description

        override val model: StartTimerAction
            get() = StartTimerAction(data)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the number is written, and CREATOR's single readInt must stay in step with it.
            dest.writeInt(this.timerNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<On> = object : Parcelable.Creator<On> {
                override fun createFromParcel(parcel: Parcel): On {
                    return On(parcel.readInt())
                }

                override fun newArray(size: Int): Array<On?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Off(override val timerNumber: Int) : TimerSceneAction() {
        override val previewRes: Int
            get() = R.string.new_scene_action_action_state_turn_off

        override val descriptionRes: Int
            get() = R.string.new_scene_action_scene_timer_action_off_description

        override val model: StopTimerAction
            get() = StopTimerAction(data)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.timerNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {
                override fun createFromParcel(parcel: Parcel): Off {
                    return Off(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Off?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
