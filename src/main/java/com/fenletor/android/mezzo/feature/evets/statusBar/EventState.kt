/*
 * Pairs a drawable resource id with the message shown beside it.
 */
package com.fenletor.android.mezzo.feature.evets.statusBar

import androidx.annotation.DrawableRes

data class EventState(
    @DrawableRes val icon: Int,
    val message: String
)
