/*
 * Sealed Parcelable type whose implementations must share this package and module.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Parcelable

sealed interface TimerDevicesBundle : Parcelable
