/*
 * Sealed parcelable root for action flows, so its subclasses must be declared in this module and
 * package.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcelable

sealed class ActionFlow: Parcelable
