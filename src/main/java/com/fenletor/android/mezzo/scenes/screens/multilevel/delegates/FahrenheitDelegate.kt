/*
 * Describes the same temperature condition in another unit, with its own range and resources.
 * Values cross its boundary through toFahrenheit and toCelsius. convertFromStandard maps a stored
 * value for display. getMainValue and the dialog callback map an entered value back, so
 * changeValue receives the toCelsius form. Like CelsiusDelegate, it parcels its four constructor
 * fields.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.screens.multilevel.toCelsius
import com.fenletor.android.mezzo.scenes.screens.multilevel.toFahrenheit
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelNestedDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.SecondaryValue

internal class FahrenheitDelegate(
    override val minValue: Double = 14.0,
    override val maxValue: Double = 122.0,
    @StringRes override val titleRes: Int = R.string.new_scene_condition_scene_multilevel_fahrenheit,
    @StringRes override val measureRes: Int = R.string.fahrenheit_abbreviation
) : IMultilevelNestedDelegate, SecondaryValue, Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FahrenheitDelegate> {
            // The read order must mirror the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): FahrenheitDelegate = FahrenheitDelegate(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<FahrenheitDelegate?> = arrayOfNulls(size)

        }
        private const val FAHRENHEIT_DIALOG = "fahrenheit_dialog"
    }

    override fun convertFromStandard(value: Double): Double = value.toFahrenheit()

    override fun getMainValue(value: Double): Double = value.toCelsius()

    override fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    ) {
        // The lambda wraps changeValue, so the caller never sees the number as typed, only its
        // toCelsius result.
        getDefaultInputDialog(
            context,
            R.string.new_scene_condition_scene_fahrenheit_message
        ) { changeValue(it.toCelsius()) }.show(
            fragmentManager,
            FAHRENHEIT_DIALOG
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
