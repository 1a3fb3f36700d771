/*
 * Pairs a multilevel sensor type with its scales and flattens both into a Parcel. The layout is
 * the type's enum name, then the scale count, then each scale as its code followed by its scale
 * enum name. The two CREATOR objects read back in exactly that order, so a change to either writer
 * needs the matching reader changed too.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getSensorName
import com.fenletor.android.mezzo.scenes.devices.Named

data class SceneMultilevelSensor(
    val type: MultilevelSensorType,
    val scales: List<SceneMultilevelSensor.Scale>
) : Named, Parcelable {
    /**
     * Derived from type on each access and never written to the parcel.
     */
    override val name: String
        get() = type.getSensorName()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // The count goes first so the reader knows how many Scale records follow; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(scales.size)
        scales.forEach { it.writeToParcel(dest, flags) }
    }

    data class Scale(
        val code: Int,
        val scale: MultilevelSensorTypeScale
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(scale.name)
        }

        companion object CREATOR : Parcelable.Creator<Scale> {
            override fun createFromParcel(parcel: Parcel): Scale =
                Scale(
                    parcel.readInt(),
                    MultilevelSensorTypeScale.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<Scale?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SceneMultilevelSensor> {
        override fun createFromParcel(parcel: Parcel): SceneMultilevelSensor {
            // valueOf throws IllegalArgumentException if the stored name matches no constant, so
            // renaming an enum value breaks reading data written under the old name.
            val type = MultilevelSensorType.valueOf(parcel.readString()!!)
            val scaleCount = parcel.readInt()
            val scales = ArrayList<Scale>(scaleCount)
            repeat(scaleCount) { scales.add(Scale.CREATOR.createFromParcel(parcel)) }
            return SceneMultilevelSensor(type, scales)
        }

        override fun newArray(size: Int): Array<SceneMultilevelSensor?> = arrayOfNulls(size)
    }
}
