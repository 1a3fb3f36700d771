/*
 * Starts a countdown that updates a timer view, then optionally calls onFinish.
 */
package com.fenletor.android.mezzo.utils

interface ITimer {

    fun start(
        timerView: ITimerView,
        timeInMillis: Long,
        onFinish: (() -> Unit)? = null
    )
}
