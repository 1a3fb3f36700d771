/*
 * Manual push input state, holding only a list of Mezzo hubs.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.model.Mezzo

data class ManualPushInputState(
    val hubList: List<Mezzo>
)
