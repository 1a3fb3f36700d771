/*
 * Models what a scene device can do as a closed set of capability kinds, each reporting whether it
 * may serve as a scene condition, a scene action, or both. The four sensor kinds carry data
 * (multilevel sensors, binary sensor types, central scene buttons, notifications) and are
 * condition-only. The switch, lock and color singletons serve as both, and Multichannel is
 * action-only. Every kind is Parcelable: data kinds write a count followed by their items and
 * rebuild them in the same order, while singleton kinds write one placeholder int that their
 * creator reads back and discards before returning the shared instance.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorType
import com.fenletor.android.mezzo.scenes.model.CentralSceneButton
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.model.SceneNotification

/**
 * Sealed so a when over capabilities can cover every subclass without an else branch; each
 * subclass supplies its own parcel format and CREATOR.
 */
sealed class Capability : Parcelable {

    /**
     * True when the capability can drive a scene condition; only Multichannel returns false.
     */
    abstract fun isConditionCapability(): Boolean

    /**
     * True when the capability can be the target of a scene action; the four data-carrying sensor
     * kinds return false.
     */
    abstract fun isActionCapability(): Boolean

    data class MultilevelSensor(val sensors: List<SceneMultilevelSensor>) : Capability() {

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = false

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which is where the Parcelable machinery looks for the creator.
         */
        companion object CREATOR : Parcelable.Creator<MultilevelSensor> {
            override fun createFromParcel(parcel: Parcel): MultilevelSensor {
                // Reads the count written first by writeToParcel, then that many sensors in order;
                // any change to one side's layout would misalign every later read from the parcel.
                val size = parcel.readInt()
                val items = ArrayList<SceneMultilevelSensor>(size)
                for (i in 0 until size) {
                    items.add(SceneMultilevelSensor.CREATOR.createFromParcel(parcel))
                }
                return MultilevelSensor(items)
            }

            override fun newArray(size: Int): Array<MultilevelSensor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the list size before the items so createFromParcel knows how many entries to
         * read; each sensor writes its own fields through its writeToParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sensors.size)
            sensors.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Unlike the other data kinds, the sensor list here may be null, and the parcel format keeps
     * null distinct from an empty list.
     */
    class BinarySensor(val sensors: List<BinarySensorType>?) : Capability() {

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = false

        companion object CREATOR : Parcelable.Creator<BinarySensor> {
            override fun createFromParcel(parcel: Parcel): BinarySensor {

                // A leading 0 means the list was null; any other value means a count and entry
                // names follow.
                val hasSensors = parcel.readInt() != 0
                val sensors = if (!hasSensors) {
                    null
                } else {
                    val count = parcel.readInt()
                    val items = ArrayList<BinarySensorType>(count).also {
                        for (i in 0 until count) {
                            // Enum entries travel by name; valueOf throws IllegalArgumentException
                            // if the name matches no BinarySensorType entry, and the !! throws if
                            // a null string was read.
                            it.add(BinarySensorType.valueOf(parcel.readString()!!))
                        }
                    }
                    items
                }

                return BinarySensor(sensors)
            }

            override fun newArray(size: Int): Array<BinarySensor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Example: null writes just 0; an empty list writes 1 then 0; two types write 1, 2 and
         * then the two entry names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (sensors == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)

                dest.writeInt(sensors.size)

                sensors.forEach {
                    dest.writeString(it.name)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Same count-then-items layout as MultilevelSensor, applied to central scene buttons.
     */
    data class CentralScene(val buttons: List<CentralSceneButton>) : Capability() {

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The button count must come first, since createFromParcel sizes its list and loops on it
         * before reading any button.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(buttons.size)
            buttons.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<CentralScene> {
            override fun createFromParcel(parcel: Parcel): CentralScene {
                val size = parcel.readInt()
                val items = ArrayList<CentralSceneButton>(size)
                for (i in 0 until size) {
                    items.add(CentralSceneButton.CREATOR.createFromParcel(parcel))
                }
                return CentralScene(items)
            }

            override fun newArray(size: Int): Array<CentralScene?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with no state, so parceling only needs to round-trip a marker and hand back the
     * same object.
     */
    object BinarySwitch : Capability() {

        /**
         * ON and OFF name the two binary values; ON is also reused below as the placeholder int
         * written to the parcel.
         */
        const val ON = 1

        const val OFF = 0

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(ON)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BinarySwitch> {
            override fun createFromParcel(parcel: Parcel): BinarySwitch? {
                // The placeholder must still be consumed so the parcel position moves past what
                // writeToParcel wrote; the value itself is ignored.
                parcel.readInt()
                return BinarySwitch
            }

            override fun newArray(size: Int): Array<BinarySwitch?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Stateless singleton like BinarySwitch, with named constants for multilevel switch values.
     */
    object MultilevelSwitch : Capability() {

        const val OFF = 0x00

        /**
         * MAX is 0x63, 99 in decimal, so levels from OFF to MAX span 0 to 99; TURN_ON_PREVIOUS at
         * 0xFF lies outside that range.
         */
        const val MAX = 0x63

        const val TURN_ON_PREVIOUS = 0xFF

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = true

        /**
         * Writes a fixed 1 as placeholder; the creator reads and drops it, so the value never
         * matters.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MultilevelSwitch> = object : Parcelable.Creator<MultilevelSwitch> {
            override fun createFromParcel(parcel: Parcel): MultilevelSwitch? {
                parcel.readInt()
                return MultilevelSwitch
            }

            override fun newArray(size: Int): Array<MultilevelSwitch?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The only capability usable as an action but not as a condition.
     */
    object Multichannel : Capability() {

        override fun isConditionCapability(): Boolean = false

        override fun isActionCapability(): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Multichannel> {
            override fun createFromParcel(parcel: Parcel): Multichannel? {
                parcel.readInt()
                return Multichannel
            }

            override fun newArray(size: Int): Array<Multichannel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Condition-only capability listing notifications, parceled with the same count-then-items
     * layout.
     */
    data class NotificationSensor(val notifications: List<SceneNotification>) : Capability() {

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each notification writes itself in turn; SceneNotification.CREATOR must read back
         * exactly the fields written here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(notifications.size)
            notifications.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<NotificationSensor> {
            override fun createFromParcel(parcel: Parcel): NotificationSensor {
                val size = parcel.readInt()
                val items = ArrayList<SceneNotification>(size)
                for (i in 0 until size) {
                    items.add(SceneNotification.CREATOR.createFromParcel(parcel))
                }
                return NotificationSensor(items)
            }

            override fun newArray(size: Int): Array<NotificationSensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless singleton usable both as condition and action; defines UNLOCK as 0x00 and LOCK as
     * 0xFF for callers.
     */
    object DoorLock : Capability() {

        const val UNLOCK = 0x00

        const val LOCK = 0xFF

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorLock> {
            override fun createFromParcel(parcel: Parcel): DoorLock? {
                parcel.readInt()
                return DoorLock
            }

            override fun newArray(size: Int): Array<DoorLock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless singleton usable both as condition and action; it carries no color data itself, so
     * its parcel holds only the placeholder int.
     */
    object ColorSwitch : Capability() {

        override fun isConditionCapability(): Boolean = true

        override fun isActionCapability(): Boolean = true

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorSwitch> {
            override fun createFromParcel(parcel: Parcel): ColorSwitch? {
                parcel.readInt()
                return ColorSwitch
            }

            override fun newArray(size: Int): Array<ColorSwitch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
