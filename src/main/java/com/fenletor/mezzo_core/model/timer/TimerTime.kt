/*
 * Holds a timer's day, hour, minute and second as plain integers.
 */
package com.fenletor.mezzo_core.model.timer

data class TimerTime(val day: Int, val hour: Int, val minute: Int, val second: Int)
