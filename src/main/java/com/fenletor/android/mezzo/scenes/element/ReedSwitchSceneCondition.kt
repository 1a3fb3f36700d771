/*
 * Models the four reed switch scene conditions: "is" or "when", each combined with closed or open.
 * The shared interface turns integer string resource ids into display text through a Context. Only
 * the description is formatted, with the device name as its argument. Each data class supplies
 * just its option id. Description, value and preview must come from the other interfaces it
 * implements, since a data class cannot leave them abstract. Every class writes its operand's enum
 * name and then its device to a Parcel, and its CREATOR reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand

sealed interface ReedSwitchSceneCondition : ClickableSceneDeviceCondition, SceneDeviceState {
    override val device: WirelessSceneDevice
    /**
     * String resource id for the description. It is formatted with device.name as its only format
     * argument, so the resource needs one placeholder.
     */
    val description: Int

    override fun getDescription(context: Context): String {
        return context.getString(description, device.name)
    }

    /**
     * String resource id shown as the option label, used with no format arguments.
     */
    val option: Int

    override fun getOption(context: Context): String {
        return context.getString(option)
    }

    /**
     * Not read in this file; ReedSwitchWhen copies it into the value field of its condition model.
     */
    val value: Int
    val preview: Int

    override fun getPreview(context: Context): String {
        return context.getString(preview)
    }

    /**
     * Closed state under the "is" variant. Only option is set here; the rest of the text ids come
     * from ReedSwitchIs and Closed.
     */
    data class IsClosed(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : ReedSwitchIs, Closed {

        override val option: Int
            get() = R.string.scene_is_closed

        /**
         * Returns a new instance that keeps the same device and changes only the operand. The
         * receiver is left as it was.
         */
        override fun changeOperandTo(operand: Operand): SceneCondition {
            return this.copy(operand = operand)
        }

        override fun describeContents() = 0

        /**
         * Write order is operand name first, then device. createFromParcel must read in this exact
         * order, and so must the matching code in each sibling class.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<IsClosed> {
            /**
             * Operand.valueOf throws IllegalArgumentException for a name that no Operand constant
             * has. The !! operators throw if the string or the device comes back null.
             */
            override fun createFromParcel(source: Parcel): IsClosed {
                return IsClosed(
                    operand = Operand.valueOf(source.readString()!!),
                    device = source.readParcelable(IsClosed::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<IsClosed>(size)
        }
    }

    /**
     * Open state under the "is" variant. It has the same parcel layout as IsClosed, but a
     * different option string.
     */
    data class IsOpen(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : ReedSwitchIs, Open {

        override val option: Int
            get() = R.string.scene_is_open

        override fun changeOperandTo(operand: Operand): SceneCondition {
            return this.copy(operand = operand)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<IsOpen> {
            override fun createFromParcel(source: Parcel): IsOpen {
                return IsOpen(
                    operand = Operand.valueOf(source.readString()!!),
                    device = source.readParcelable(IsOpen::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<IsOpen>(size)
        }
    }

    /**
     * Closed state under the "when" variant, so it also gets the WHEN prefix and a device model
     * from ReedSwitchWhen.
     */
    data class WhenClosed(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : ReedSwitchWhen, Closed {

        override val option: Int
            get() = R.string.scene_when_closed

        override fun changeOperandTo(operand: Operand): SceneCondition {
            return this.copy(operand = operand)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<WhenClosed> {
            override fun createFromParcel(source: Parcel): WhenClosed {
                return WhenClosed(
                    operand = Operand.valueOf(source.readString()!!),
                    device = source.readParcelable(WhenClosed::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WhenClosed>(size)
        }
    }

    /**
     * Open state under the "when" variant. It is parceled in the same way as the other three
     * classes.
     */
    data class WhenOpen(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : ReedSwitchWhen, Open {

        override val option: Int
            get() = R.string.scene_when_open

        override fun changeOperandTo(operand: Operand): SceneCondition {
            return this.copy(operand = operand)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<WhenOpen> {
            override fun createFromParcel(source: Parcel): WhenOpen {
                return WhenOpen(
                    operand = Operand.valueOf(source.readString()!!),
                    device = source.readParcelable(WhenOpen::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WhenOpen>(size)
        }
    }

}
