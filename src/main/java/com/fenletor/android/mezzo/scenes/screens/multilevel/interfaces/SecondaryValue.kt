/*
 * Declares two Double-to-Double conversions, one from a standard value.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces

interface SecondaryValue {
    fun convertFromStandard(value: Double): Double

    fun getMainValue(value: Double): Double
}
