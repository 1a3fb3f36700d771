/*
 * Holds one timer row's display text and whether its buttons are shown.
 */
package com.fenletor.android.mezzo.timers.model.dto

data class TimerElementModel(
    val areButtonsShown: Boolean,
    val title: String,
    val type: String,
    val duration: String,
    val scenes: String
)
