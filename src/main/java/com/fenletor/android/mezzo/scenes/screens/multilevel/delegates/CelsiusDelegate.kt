/*
 * Describes a temperature condition for a multilevel sensor scene. It supplies the allowed range
 * and the title and unit resources, opens the shared numeric input dialog, and can be written to
 * and rebuilt from a Parcel. The entered value is passed to changeValue unchanged.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelNestedDelegate

internal class CelsiusDelegate(
    override val minValue: Double = -10.0,
    override val maxValue: Double = 50.0,
    @StringRes override val titleRes: Int = R.string.new_scene_condition_scene_multilevel_celsius,
    @StringRes override val measureRes: Int = R.string.celsius_abbreviation
) : IMultilevelNestedDelegate, Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CelsiusDelegate> {
            // Reads the four fields in the same order that writeToParcel writes them. If one order
            // changes without the other, values shift between fields.
            override fun createFromParcel(parcel: Parcel): CelsiusDelegate = CelsiusDelegate(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<CelsiusDelegate?> = arrayOfNulls(size)

        }
        private const val CELSIUS_DIALOG = "celsius_dialog"
    }

    override fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    ) {
        getDefaultInputDialog(
            context,
            R.string.new_scene_condition_scene_celsius_message,
            changeValue
        ).show(
            fragmentManager,
            CELSIUS_DIALOG
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minValue)
        dest.writeDouble(maxValue)
        dest.writeInt(titleRes)
        dest.writeInt(measureRes)
    }
}
