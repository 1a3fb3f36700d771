/*
 * Sealed parcelable root of the condition flow types.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcelable

sealed class ConditionFlow : Parcelable
