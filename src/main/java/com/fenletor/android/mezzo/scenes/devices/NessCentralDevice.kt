/*
 * Singleton scene device with its own name resource and the hub icon, offering the same nine
 * actions and 26 operand-bound conditions as MezzoDevice. Each list is written out here
 * separately. Parceling writes one int, and reading consumes it and returns this same object, so
 * identity holds across a round trip. Lists are rebuilt on each access.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.scenes.element.ArmInHomeModeSceneAction
import com.fenletor.android.mezzo.scenes.element.ArmSceneAction
import com.fenletor.android.mezzo.scenes.element.DisarmSceneAction
import com.fenletor.android.mezzo.scenes.element.DuressAction
import com.fenletor.android.mezzo.scenes.element.MezzoChimes
import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.MuteSceneAction
import com.fenletor.android.mezzo.scenes.element.PanicAction
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.ToggleVoiceSceneAction
import com.fenletor.android.mezzo.scenes.element.UnmuteSceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand

object NessCentralDevice : ConditionDevice, ActionDevice, VirtualDevice {

    /**
     * The getter builds a fresh list of nine actions per read, and callers see them in this order.
     */
    override val actions: List<SceneDeviceState>
        get() = listOf(MezzoChimes, ArmSceneAction, ArmInHomeModeSceneAction,
                DisarmSceneAction, UnmuteSceneAction, MuteSceneAction, ToggleVoiceSceneAction, PanicAction,
                DuressAction)

    /**
     * This is a string resource id, not text, so callers must resolve it.
     */
    override val nameRes: Int
        get() = R.string.scene_ness_central_device_name

    override val icon: Int
        get() = DeviceIcon.HUB.icon

    /**
     * Each call returns 26 new condition objects sharing the given operand. Editing this list does
     * not change MezzoDevice's list, or the reverse.
     */
    override fun getConditions(operand: Operand): List<SceneDeviceState> {
        return listOf(MezzoSceneCondition.WhenAlarmTriggers(operand),
                MezzoSceneCondition.WhenPanicAlarmTriggers(operand),
                MezzoSceneCondition.WhenDuressAlarmTriggers(operand),
                MezzoSceneCondition.IsArmed(operand),
                MezzoSceneCondition.IsArmedInHomeMode(operand),
                MezzoSceneCondition.IsDisarmed(operand),
                MezzoSceneCondition.WhenFireAlarm(operand),
                MezzoSceneCondition.InHealthAlarm(operand),
                MezzoSceneCondition.Chime(operand),
                MezzoSceneCondition.MainPowerIsMissing(operand),
                MezzoSceneCondition.MainsPowerFails(operand),
                MezzoSceneCondition.MainsPowerIsPresent(operand),
                MezzoSceneCondition.MainsPowerRestores(operand),
                MezzoSceneCondition.NotArmed(operand),
                MezzoSceneCondition.NotDisarmed(operand),
                MezzoSceneCondition.HasBeenArmed(operand),
                MezzoSceneCondition.HasBeenDisarmed(operand),
                MezzoSceneCondition.SetToHomeMode(operand),
                MezzoSceneCondition.InMedicalAlarm(operand),
                MezzoSceneCondition.Siren(operand),
                MezzoSceneCondition.InFireAlarm(operand),
                MezzoSceneCondition.InPanicAlarm(operand),
                MezzoSceneCondition.InDuressAlarm(operand),
                MezzoSceneCondition.NotInFireAlarm(operand),
                MezzoSceneCondition.NotInPanicAlarm(operand),
                MezzoSceneCondition.NotInDuressAlarm(operand))
    }

    override fun describeContents() = 0

    /**
     * Writes one int only so the reader has exactly one int to consume.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NessCentralDevice> {
        // Returns the singleton after reading, so unparceling never makes a second instance.
        override fun createFromParcel(source: Parcel): NessCentralDevice = NessCentralDevice.apply {
            source.readInt()
        }

        // Gives nulls of the requested size, per the Parcelable.Creator contract.
        override fun newArray(size: Int): Array<NessCentralDevice?> = arrayOfNulls(size)
    }
}
