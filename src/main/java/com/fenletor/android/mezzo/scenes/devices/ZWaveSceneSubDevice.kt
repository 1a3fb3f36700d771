/*
 * Describes one numbered sub-device (channel) of a Z-Wave scene device, turns its integer
 * attributes into on/off switch conditions, and can be sent through a Parcel. getConditions asks
 * the parent device for its capabilities and produces conditions only when the parent has both
 * Multichannel and BinarySwitch; otherwise it returns an empty list. Parceling writes name,
 * number, the flag as an int, the attribute count and then each attribute, and CREATOR reads them
 * back in that same order.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.ZWaveMultichannelSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class ZWaveSceneSubDevice(
    override val name: String,
    override val number: Int,
    val isBinarySwitch: Boolean,
    private val attributes: List<Int>
) : Parcelable, NamedSceneEntity, NumberedSceneEntity {

    /**
     * Example: with a Multichannel and BinarySwitch parent, attributes [1, 5, 0] give [On, Off],
     * because 5 maps to null and mapNotNull drops it. If the parent lacks either capability, the
     * result is empty whatever the attributes hold.
     */
    fun getConditions(operand: Operand, parentDevice: ZWaveSceneDevice): List<SceneDeviceState> {
        val capabilities: List<Capability> = parentDevice.capabilities
        // A non-empty attribute list limits the result to the listed states, while an empty list
        // yields both states.
        return if (attributes.isNotEmpty()) {
            attributes.mapNotNull {
                when {
                    capabilities.contains(Capability.Multichannel) && capabilities.contains(
                        Capability.BinarySwitch
                    ) -> getZWaveMultichannelSwitchCondition(it, operand, parentDevice)

                    else -> null
                }
            }
        } else when {
            capabilities.contains(Capability.Multichannel) && capabilities.contains(Capability.BinarySwitch) -> {
                getAllZWaveMultichannelSwitchConditions(
                    operand,
                    parentDevice
                )
            }

            else -> listOf()
        }
    }

    /**
     * Any code other than 0 or 1 yields null, which the caller's mapNotNull discards, so unknown
     * codes never raise an error.
     */
    private fun getZWaveMultichannelSwitchCondition(
        it: Int,
        operand: Operand,
        parentDevice: ZWaveSceneDevice
    ): ZWaveMultichannelSceneCondition? {
        // Attribute 0 maps to the "off" state, 1 to the "on" state
        return when (it) {
            0 -> ZWaveMultichannelSceneCondition.Off(
                operand,
                parentDevice,
                this
            )

            1 -> ZWaveMultichannelSceneCondition.On(
                operand,
                parentDevice,
                this
            )

            else -> null
        }
    }

    /**
     * Always returns exactly two conditions, On first and then Off.
     */
    private fun getAllZWaveMultichannelSwitchConditions(
        operand: Operand,
        parentDevice: ZWaveSceneDevice
    ) = listOf(
        ZWaveMultichannelSceneCondition.On(
            operand,
            parentDevice,
            this
        ),
        ZWaveMultichannelSceneCondition.Off(
            operand,
            parentDevice,
            this
        )
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
        // The flag is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isBinarySwitch) 1 else 0)
        // The count comes before the items so that CREATOR knows how many ints to read back.
        dest.writeInt(attributes.size)
        attributes.forEach { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZWaveSceneSubDevice> =
            object : Parcelable.Creator<ZWaveSceneSubDevice> {
                // Reads fields in the same order writeToParcel wrote them, and a null name makes
                // the !! throw.
                override fun createFromParcel(parcel: Parcel) =
                    ZWaveSceneSubDevice(
                        name = parcel.readString()!!,
                        number = parcel.readInt(),
                        isBinarySwitch = parcel.readInt() != 0,
                        attributes = List(parcel.readInt()) {
                            // List(size) runs this initializer once per index in order, so the
                            // attributes come back in the order they were written.
                            parcel.readInt()
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<ZWaveSceneSubDevice>(
                    size
                )
            }
    }
}
