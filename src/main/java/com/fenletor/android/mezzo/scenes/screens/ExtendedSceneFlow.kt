/*
 * A sealed Parcelable base type, so its implementations can be parcelled and matched exhaustively.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Parcelable

sealed interface ExtendedSceneFlow : Parcelable
