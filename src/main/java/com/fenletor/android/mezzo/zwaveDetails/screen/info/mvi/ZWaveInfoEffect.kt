/*
 * Sealed effect type for the info screen, with no subtypes in this file.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi

sealed interface ZWaveInfoEffect
