/*
 * Gives a numeric range and maps percent progress linearly onto it, e.g. progress 50 over 10..30
 * gives 20.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces

interface HasValueBounds {

    val minValue: Double

    val maxValue: Double

    fun convertProgress(progress: Int): Double =
        minValue + (maxValue - minValue) / 100 * progress
}
