/*
 * Converts numbers between Fahrenheit and Celsius; each function inverts the other.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

private const val FAHRENHEIT_COEFFICIENT = 1.8

fun Number.toCelsius(): Double {
    return (this.toDouble() - 32) / FAHRENHEIT_COEFFICIENT
}

fun Number.toFahrenheit(): Double {
    return this.toDouble() * FAHRENHEIT_COEFFICIENT + 32
}
