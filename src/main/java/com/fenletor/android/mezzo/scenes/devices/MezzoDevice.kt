/*
 * Singleton scene device that offers a fixed set of actions and operand-bound conditions, named by
 * a string resource and shown with the hub icon. Because it is one object, parceling writes a
 * single int. Reading discards that int and hands back the same instance, so identity survives a
 * round trip. Actions and conditions are rebuilt on every access, and conditions are built with
 * the caller's operand.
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

object MezzoDevice : ConditionDevice, ActionDevice, VirtualDevice {

    /**
     * As a getter, each read builds a new list of nine actions, and callers receive them in this
     * order.
     */
    override val actions: List<SceneDeviceState>
        get() = listOf(MezzoChimes, ArmSceneAction, ArmInHomeModeSceneAction,
                DisarmSceneAction, UnmuteSceneAction, MuteSceneAction, ToggleVoiceSceneAction, PanicAction,
                DuressAction)

    override val nameRes: Int
        get() = R.string.scene_mezzo_device_name

    override val icon: Int
        get() = DeviceIcon.HUB.icon

    /**
     * Returns 26 new conditions, all sharing the one operand passed in. Nothing is cached, so two
     * calls yield distinct condition objects.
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
     * The written int carries no data. It only gives createFromParcel the one int it reads,
     * keeping the parcel layout aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MezzoDevice> {
        // apply consumes the int and returns the singleton itself rather than a new instance.
        override fun createFromParcel(parcel: Parcel) = MezzoDevice.apply { parcel.readInt() }

        // Gives an array of nulls of the requested size, as the Parcelable.Creator contract
        // expects.
        override fun newArray(size: Int) = arrayOfNulls<MezzoDevice>(size)
    }

}
