/*
 * Gives a progress message's resource id its own type, and @JvmInline keeps it an Int.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import kotlin.jvm.JvmInline

@JvmInline
value class ProgressDialog(val messageResId: Int)
