/*
 * Sealed root type whose implementations are all Parcelable and declared in this package.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcelable

sealed interface SceneDevice : Parcelable
