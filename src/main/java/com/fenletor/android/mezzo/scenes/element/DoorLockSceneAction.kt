/*
 * Door-lock scene actions come in two variants, Lock and Unlock, and each holds a Z-Wave device
 * with an optional duration and an optional delay. Preview and description text both go through
 * createPreviewOrDescription. The model property turns the action into a TypeActionModel, and both
 * pick one of four forms depending on which timing fields are set. The variants are immutable data
 * classes, so changeDuration and changeDelay return copies. Each variant writes its fields to a
 * Parcel in a fixed order that its own CREATOR reads back.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.DoorLockValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.DoorLockDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData
import com.fenletor.android.mezzo.scenes.model.DeviceDelayActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel

/**
 * value fixes the lock state a subclass represents, and its uniqueCode feeds every branch of
 * model, either as a field or inside a timing conversion.
 */
sealed class DoorLockSceneAction(val value: DoorLockValue) : ZWaveAction, DelayDurationAction<DoorLockDuration>, SceneDeviceState, EnumDurationAction {

    companion object {
        /**
         * Type code written into every action data object that model builds.
         */
        private const val ZWAVE_TYPE = 2
    }

    /**
     * Offers every DoorLockValue constant as this action's durationValues.
     */
    override val durationValues: Array<DoorLockValue>
        get() = DoorLockValue.values()

    /**
     * The preview starts from the short option text, for example the lock option string, and then
     * gets the timing parts appended.
     */
    override fun getPreview(context: Context): String =
            createPreviewOrDescription(getOption(context), context)

    /**
     * Appends the delay and/or duration parts to [stringWithoutDelayDuration] when they are set.
     */
    fun createPreviewOrDescription(stringWithoutDelayDuration: String, context: Context): String {
        // The interface properties are copied into locals so the null checks below can smart-cast
        // them; smart casts do not work on the open properties directly.
        val duration = duration
        val delay = delay
        // The both-set case must come first, or one of the single-field branches would catch it
        // and drop the other part. With a duration and no delay, the second branch formats the
        // text, the duration time and the value-after string.
        return when {
            duration != null && delay != null -> context.getString(
                    R.string.new_scene_action_scene_action_delay_duration_description,
                    stringWithoutDelayDuration,
                    duration.getTimeString(context),
                    delay.getTimeString(context),
                    duration.getValueAfterString(context)
            )
            duration != null -> context.getString(
                    R.string.new_scene_action_time_duration_description,
                    stringWithoutDelayDuration,
                    duration.getTimeString(context),
                    duration.getValueAfterString(context)
            )
            delay != null -> context.getString(
                    R.string.scene_action_delay_description,
                    stringWithoutDelayDuration,
                    delay.getTimeString(context)
            )
            else -> stringWithoutDelayDuration
        }
    }

    /**
     * This uses the same four-way split as the text. When both fields are set, the data carries no
     * value field, and uniqueCode goes into the delay conversion instead. When neither is set, it
     * still returns a duration model whose duration comes from
     * GeneralDelayDuration.getEmpty(uniqueCode), so a model always exists.
     */
    override val model: TypeActionModel get() {
        val duration = duration
        val delay = delay
        return when {
            duration != null && delay != null -> DeviceDelayDurationActionModel(
                    DeviceDelayDurationActionData(
                            type = ZWAVE_TYPE,
                            number = device.number,
                            duration = duration.toCoreModel(),
                            delay = delay.toGeneralDelay(value.uniqueCode)
                    ))
            duration != null -> DeviceDurationActionModel(
                    DeviceDurationActionData(
                            value = value.uniqueCode,
                            number = device.number,
                            type = ZWAVE_TYPE,
                            duration = duration.toGeneralDuration()
                    ))
            delay != null -> DeviceDelayActionModel(
                    DeviceDelayActionData(
                            value = value.uniqueCode,
                            number = device.number,
                            type = ZWAVE_TYPE,
                            delay = delay.toCoreDelay()
                    )
            )
            else -> return DeviceDurationActionModel(
                    DeviceDurationActionData(
                            value = value.uniqueCode,
                            number = device.number,
                            type = ZWAVE_TYPE,
                            duration = GeneralDelayDuration.getEmpty(value.uniqueCode)
                    ))
        }
    }

    /**
     * Lock action; its description puts the device name into the lock text before the timing parts
     * are added.
     */
    data class Lock(
        override val device: ZWaveSceneDevice,
        override val duration: DoorLockDuration? = null,
        override val delay: MezzoDelay? = null
    ) : DoorLockSceneAction(DoorLockValue.LOCK) {

        override fun getOption(context: Context): String =
            context.getString(R.string.scene_door_lock_lock_option)

        override fun getDescription(context: Context): String {
            val description = context.getString(R.string.new_scene_action_scene_door_lock_lock_description,
                device.name)
            return createPreviewOrDescription(description, context)
        }

        override fun changeDuration(duration: DoorLockDuration?): Lock =
            copy(duration = duration)

        override fun changeDelay(delay: MezzoDelay?): Lock =
            copy(delay = delay)

        /**
         * The layout is the device, then a 0/1 flag followed by the duration if the flag is 1,
         * then a 0/1 flag followed by the delay if the flag is 1. The lock value is not written,
         * because the CREATOR used decides the variant.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            device.writeToParcel(parcel, flags)
            if (duration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                duration.writeToParcel(parcel, flags)
            }
            if (delay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                delay.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Lock> {
                // Kotlin evaluates the arguments in the order they are written, so device,
                // duration and delay are read in exactly the order writeToParcel wrote them.
                // Reordering these named arguments would misread the parcel.
                override fun createFromParcel(parcel: Parcel) = Lock(
                    device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                    duration = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DoorLockDuration.CREATOR.createFromParcel(parcel)
                    },
                    delay = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MezzoDelay.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<Lock>(size)
            }
        }
    }

    /**
     * Unlock mirrors Lock with the UNLOCK value and the unlock strings. Its parcel layout is
     * identical, so only the CREATOR chosen tells the two apart.
     */
    data class Unlock(
        override val device: ZWaveSceneDevice,
        override val duration: DoorLockDuration? = null,
        override val delay: MezzoDelay? = null
    ) : DoorLockSceneAction(DoorLockValue.UNLOCK) {

        override fun getOption(context: Context): String =
            context.getString(R.string.scene_door_lock_unlock_option)

        override fun getDescription(context: Context): String {
            val description = context.getString(R.string.new_scene_action_scene_door_lock_unlock_description,
                device.name)
            return createPreviewOrDescription(description, context)
        }

        override fun changeDuration(duration: DoorLockDuration?): Unlock =
            copy(duration = duration)

        override fun changeDelay(delay: MezzoDelay?): Unlock =
            copy(delay = delay)

        /**
         * Same field order and 0/1 null flags as Lock.writeToParcel, and it must stay in step with
         * the CREATOR below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            device.writeToParcel(parcel, flags)
            if (duration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                duration.writeToParcel(parcel, flags)
            }
            if (delay == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                delay.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unlock> {
                // The argument order matches the write order above: device, then duration flag,
                // then delay flag.
                override fun createFromParcel(parcel: Parcel) = Unlock(
                    device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                    duration = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DoorLockDuration.CREATOR.createFromParcel(parcel)
                    },
                    delay = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MezzoDelay.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<Unlock>(size)
            }
        }
    }

}
