/*
 * Load phases of the info screen; the previews use CONTENT and LOADING.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi

enum class ZWaveInfoLoadState { LOADING, ERROR, CONTENT }
