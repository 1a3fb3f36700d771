/*
 * Models three actions a scene can apply to a multilevel switch device: turn off, turn on at a
 * given level, and turn on at the previous level, each with an optional duration and delay. Each
 * variant is a data class with read-only properties. Edits return changed copies, and each variant
 * writes itself to a Parcel in a fixed field order that its CREATOR reads back. Each variant also
 * builds localized option and preview text from string resources. The shared base turns any
 * variant into a TypeActionModel, choosing the model type by which of duration and delay are set,
 * and wraps the preview with the device name to form a description.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoMultilevelDuration
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData
import com.fenletor.android.mezzo.scenes.model.DeviceDelayActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel

/**
 * The constructor is private, so the three nested variants are the only subclasses. Each passes up
 * the level it stands for: a Capability constant for Off and TurnOnPrevious, or the caller's level
 * for TurnOnAt.
 */
sealed class MultilevelSwitchSceneAction private constructor(open val value: Int) :
    ZWaveAction, DelayDurationAction<MezzoMultilevelDuration>, SceneDeviceState {

    companion object {
        /**
         * Passed as the type field of every data object that model builds, whatever the variant.
         */
        private const val ZWAVE_TYPE = 2
    }

    /**
     * Off has no level field of its own, yet its preview still reads duration.valueAfter, so a
     * duration attached to Off can end at a nonzero level.
     */
    data class Off(
        override val device: ZWaveSceneDevice,
        override val duration: MezzoMultilevelDuration? = null,
        override val delay: MezzoDelay? = null
    ) : MultilevelSwitchSceneAction(Capability.MultilevelSwitch.OFF) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {

                // Reads in exactly the order writeToParcel writes: the device, then a 0/1 presence
                // flag before each of duration and delay. A flag of 0 yields null and reads no
                // object.
                override fun createFromParcel(parcel: Parcel) =
                    Off(
                        ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoMultilevelDuration.CREATOR.createFromParcel(p) },
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoDelay.CREATOR.createFromParcel(p) }
                    )

                override fun newArray(size: Int) = arrayOfNulls<Off>(size)
            }
        }

        /**
         * Returns a new instance with only the duration replaced; passing null clears it, which
         * moves both getPreview and model to a different branch.
         */
        override fun changeDuration(duration: MezzoMultilevelDuration?) = copy(duration = duration)

        override fun changeDelay(delay: MezzoDelay?) = copy(delay = delay)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_action_multilevel_switch_turn_off)

        /**
         * Chooses among six strings by which of duration and delay are set. When a duration is
         * present, a valueAfter of 0 picks the wording that ends off, and any other value picks
         * the wording that ends at that level. Example: a duration with valueAfter 99 and no delay
         * formats the duration-at string with the time text and 100.
         */
        override fun getPreview(context: Context): String = when {
            duration != null && delay != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_off_delay_duration_off_preview,
                    duration.getTimeString(context),
                    delay.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_multilevel_switch_off_delay_duration_at_preview,
                    duration.getTimeString(context),
                    delay.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            duration != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_off_duration_off_preview,
                    duration.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_multilevel_switch_off_duration_at_preview,
                    duration.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            // With a delay and no duration there is only one wording, because there is no end
            // level to show.
            delay != null -> context.getString(
                R.string.new_scene_action_multilevel_switch_off_delay_preview,
                delay.getTimeString(context)
            )
            else -> context.getString(R.string.new_scene_action_multilevel_switch_turn_off)
        }

        /**
         * Layout is the device, then for each of duration and delay an int flag: 1 followed by the
         * object, or 0 alone. Any change here needs the same change in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            device.writeToParcel(dest, flags)
            if (duration == null) dest.writeInt(0) else {
                dest.writeInt(1)
                duration.writeToParcel(dest, flags)
            }
            if (delay == null) dest.writeInt(0) else {
                dest.writeInt(1)
                delay.writeToParcel(dest, flags)
            }
        }

        /**
         * 0 declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Overrides value with its constructor argument and also forwards that number to the base
     * constructor, so both see the same level.
     */
    data class TurnOnAt(
        override val value: Int,
        override val device: ZWaveSceneDevice,
        override val duration: MezzoMultilevelDuration? = null,
        override val delay: MezzoDelay? = null
    ) : MultilevelSwitchSceneAction(value) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TurnOnAt> = object : Parcelable.Creator<TurnOnAt> {

                override fun createFromParcel(parcel: Parcel) =
                    TurnOnAt(
                        parcel.readInt(),
                        ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoMultilevelDuration.CREATOR.createFromParcel(p) },
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoDelay.CREATOR.createFromParcel(p) }
                    )

                override fun newArray(size: Int) = arrayOfNulls<TurnOnAt>(size)
            }
        }

        override fun changeDuration(duration: MezzoMultilevelDuration?) = copy(duration = duration)

        override fun changeDelay(delay: MezzoDelay?) = copy(delay = delay)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_action_multilevel_switch_turn_on_at)

        /**
         * Uses the same duration and delay tests as Off but chooses among eight strings, adding
         * the requested level (99 shown as 100) to each. A value of 0 is treated as off only in
         * the delay-only and plain branches, which reuse Off's delay and turn-off strings.
         * Example: value 0 with a delay and no duration gives the same text as Off with that
         * delay.
         */
        override fun getPreview(context: Context) = when {
            duration != null && delay != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_at_delay_duration_off_preview,
                    value.replaceIfNinetyNine(),
                    duration.getTimeString(context),
                    delay.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_scene_multilevel_switch_delay_duration_preview,
                    value.replaceIfNinetyNine(),
                    duration.getTimeString(context),
                    delay.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            // A value of 0 is not special-cased here; it is formatted as a level, and only
            // valueAfter decides between the off and at wordings.
            duration != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_at_duration_off_preview,
                    value.replaceIfNinetyNine(),
                    duration.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_scene_multilevel_switch_duration_preview,
                    value.replaceIfNinetyNine(),
                    duration.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            delay != null -> when (value) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_off_delay_preview,
                    delay.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_scene_multilevel_switch_delay_preview,
                    value.replaceIfNinetyNine(),
                    delay.getTimeString(context)
                )
            }
            else -> when (value) {
                0 -> context.getString(R.string.new_scene_action_multilevel_switch_turn_off)
                else -> context.getString(
                    R.string.new_scene_action_scene_turn_on_at_replaceable,
                    value.replaceIfNinetyNine()
                )
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The level is written before the device to match the order in which CREATOR reads it
            // back.
            dest.writeInt(value)
            device.writeToParcel(dest, flags)
            if (duration == null) dest.writeInt(0) else {
                dest.writeInt(1)
                duration.writeToParcel(dest, flags)
            }
            if (delay == null) dest.writeInt(0) else {
                dest.writeInt(1)
                delay.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int = 0
    }

    data class TurnOnPrevious(
        override val device: ZWaveSceneDevice,
        override val duration: MezzoMultilevelDuration? = null,
        override val delay: MezzoDelay? = null
    ) : MultilevelSwitchSceneAction(Capability.MultilevelSwitch.TURN_ON_PREVIOUS) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TurnOnPrevious> = object : Parcelable.Creator<TurnOnPrevious> {

                override fun createFromParcel(parcel: Parcel) =
                    TurnOnPrevious(
                        ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoMultilevelDuration.CREATOR.createFromParcel(p) },
                        parcel.let { p -> if (p.readInt() == 0) null else MezzoDelay.CREATOR.createFromParcel(p) }
                    )

                override fun newArray(size: Int) = arrayOfNulls<TurnOnPrevious>(size)
            }
        }

        override fun changeDuration(duration: MezzoMultilevelDuration?) = copy(duration = duration)

        override fun changeDelay(delay: MezzoDelay?) = copy(delay = delay)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_action_multilevel_switch_turn_on_previous)

        /**
         * Mirrors Off's choice of six strings using the previous-level wordings. The only level
         * shown is duration.valueAfter, and only when it is nonzero.
         */
        override fun getPreview(context: Context): String = when {
            duration != null && delay != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_previous_delay_duration_off_preview,
                    duration.getTimeString(context),
                    delay.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_multilevel_switch_previous_delay_duration_at_preview,
                    duration.getTimeString(context),
                    delay.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            duration != null -> when(duration.valueAfter) {
                0 -> context.getString(
                    R.string.new_scene_action_multilevel_switch_previous_duration_off_preview,
                    duration.getTimeString(context)
                )
                else -> context.getString(
                    R.string.new_scene_action_multilevel_switch_previous_duration_at_preview,
                    duration.getTimeString(context),
                    duration.valueAfter.replaceIfNinetyNine()
                )
            }
            delay != null -> context.getString(
                R.string.new_scene_action_multilevel_switch_previous_delay_preview,
                delay.getTimeString(context)
            )
            else -> context.getString(R.string.new_scene_action_multilevel_switch_turn_on_previous)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            device.writeToParcel(dest, flags)
            if (duration == null) dest.writeInt(0) else {
                dest.writeInt(1)
                duration.writeToParcel(dest, flags)
            }
            if (delay == null) dest.writeInt(0) else {
                dest.writeInt(1)
                delay.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Formats the device name and this variant's getPreview text into one string, so any change to
     * a preview also changes the description.
     */
    override fun getDescription(context: Context): String =
        context.getString(
            R.string.new_scene_action_scene_room_group_control_description,
            device.name,
            getPreview(context)
        )

    /**
     * Chooses the model by which of duration and delay are set. The !! operators are needed
     * because duration and delay are abstract properties here, and Kotlin will not smart-cast
     * those after a null check.
     */
    override val model: TypeActionModel get() = when {
        // With both set, the level is not passed as a separate argument; it goes into
        // delay.toGeneralDelay(value). This constructor also takes ZWAVE_TYPE before
        // device.number, unlike the other branches.
        duration != null && delay != null -> DeviceDelayDurationActionModel(
            DeviceDelayDurationActionData(
                ZWAVE_TYPE, device.number,
                duration!!.toGeneralDuration(), delay!!.toGeneralDelay(value)
            )
        )
        // With a duration alone, the level stays a separate field, and the duration is converted
        // by toGeneralDuration.
        duration != null -> DeviceDurationActionModel(
            DeviceDurationActionData(
                device.number,
                value,
                ZWAVE_TYPE,
                duration!!.toGeneralDuration()
            )
        )
        // With a delay alone, the delay is converted by toCoreDelay, which takes no level; the
        // level is passed separately. With neither set, a duration model with
        // GeneralDelayDuration.empty is built instead.
        delay != null -> DeviceDelayActionModel(
            DeviceDelayActionData(
                device.number,
                value,
                ZWAVE_TYPE,
                delay!!.toCoreDelay()
            )
        )
        else -> DeviceDurationActionModel(
            DeviceDurationActionData(
                device.number,
                value,
                ZWAVE_TYPE,
                GeneralDelayDuration.empty
            )
        )
    }

    // Shows the value 99 as 100.
    fun Int.replaceIfNinetyNine(): Int =
        if (this == 99) 100 else this
}
