/*
 * Sealed marker for scene flow states, each of which must be Parcelable.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcelable

sealed interface SceneFlow : Parcelable
