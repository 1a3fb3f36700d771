/*
 * Models one hub virtual-switch action as three sealed variants, On, Off and Toggle, which differ
 * only in the VirtualSwitchValue they pass to the base class. The base class turns the switch
 * number, that value and an optional delay and duration into the model sent to the hub, and builds
 * the option, preview and description texts from the value's label. Each variant is an immutable
 * parcelable data class. Its changeDuration and changeDelay return copies of the same variant, so
 * editing the timing never changes what the action does to the switch.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.VirtualSwitchDuration
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.element.data.VirtualSwitchDelayDurationActionData
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchActionModel
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchDelayDurationActionModel
import kotlinx.parcelize.Parcelize

/**
 * Sets one of the hub's virtual switches (by number) on, off or toggles it, optionally after a
 * delay and for a duration.
 */
sealed class VirtualSwitchSceneAction(val value: VirtualSwitchValue) :
    DelayDurationAction<VirtualSwitchDuration>, SceneDeviceState, EnumDurationAction {

    /**
     * The switch number, declared abstract so that each data class holds it as a constructor
     * property that copy and Parcelize keep.
     */
    abstract val number: Int

    /**
     * The values a duration may end in are only OFF and ON; TOGGLE is not offered as a value
     * after.
     */
    override val durationValues: Array<VirtualSwitchValue>
        get() = arrayOf(VirtualSwitchValue.OFF, VirtualSwitchValue.ON)

    /**
     * Without delay and duration the plain action is sent. Otherwise the delay carries the switch
     * value and the duration the value after it, as VirtualSwitchDelayDurationActionModel reads
     * them back.
     */
    override val model: TypeActionModel
        get() {
            // The getters are read once into locals, so the null check and the build below see the
            // same values.
            val duration = duration
            val delay = delay
            if (duration == null && delay == null) {
                return VirtualSwitchActionModel(NumberValueData(number, value.uniqueCode))
            }
            // When only one of the two is set, the missing one is filled with an empty
            // placeholder. The empty delay still carries the value code, so the switch value
            // reaches the hub either way. For example, On(3) with a duration and no delay gives
            // switch 3, the converted duration and GeneralDelayDuration.getEmpty(ON's code).
            return VirtualSwitchDelayDurationActionModel(
                VirtualSwitchDelayDurationActionData(
                    number,
                    duration?.toCoreModel() ?: GeneralDelayDuration.empty,
                    delay?.toGeneralDelay(value.uniqueCode) ?: GeneralDelayDuration.getEmpty(value.uniqueCode)
                )
            )
        }

    override fun getOption(context: Context): String = context.getString(value.stringRes)

    /**
     * Preview and description both go through getPreviewOrDescription and differ only in the base
     * text. The preview passes the bare value label; the description passes the switch number
     * together with that label.
     */
    override fun getPreview(context: Context): String = getPreviewOrDescription(context, context.getString(value.stringRes))

    override fun getDescription(context: Context): String = getPreviewOrDescription(
        context,
        context.getString(R.string.scene_virtual_switch_action_description, number, context.getString(value.stringRes))
    )

    /**
     * The defaults let getActions create each variant from the number alone.
     */
    @Parcelize
    data class Off(
        override val number: Int,
        override val duration: VirtualSwitchDuration? = null,
        override val delay: MezzoDelay? = null
    ) : VirtualSwitchSceneAction(VirtualSwitchValue.OFF) {
        // copy keeps the Off type, so callers holding the sealed type get back the same switch
        // value.
        override fun changeDuration(duration: VirtualSwitchDuration?): Off = copy(duration = duration)
        override fun changeDelay(delay: MezzoDelay?): Off = copy(delay = delay)
    }

    @Parcelize
    data class On(
        override val number: Int,
        override val duration: VirtualSwitchDuration? = null,
        override val delay: MezzoDelay? = null
    ) : VirtualSwitchSceneAction(VirtualSwitchValue.ON) {
        override fun changeDuration(duration: VirtualSwitchDuration?): On = copy(duration = duration)
        override fun changeDelay(delay: MezzoDelay?): On = copy(delay = delay)
    }

    @Parcelize
    data class Toggle(
        override val number: Int,
        override val duration: VirtualSwitchDuration? = null,
        override val delay: MezzoDelay? = null
    ) : VirtualSwitchSceneAction(VirtualSwitchValue.TOGGLE) {
        override fun changeDuration(duration: VirtualSwitchDuration?): Toggle = copy(duration = duration)
        override fun changeDelay(delay: MezzoDelay?): Toggle = copy(delay = delay)
    }

    /**
     * getActions builds fresh actions with no delay or duration, one per variant.
     */
    companion object {
        /**
         * On, Off and Toggle for the given switch, in that order.
         */
        fun getActions(number: Int): List<VirtualSwitchSceneAction> = listOf(On(number), Off(number), Toggle(number))
    }
}
