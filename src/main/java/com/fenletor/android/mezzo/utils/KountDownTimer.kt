/*
 * Infix builder over Android's CountDownTimer that sets the interval, total span and finish
 * callback, then start launches a platform timer.
 */
package com.fenletor.android.mezzo.utils

import android.os.CountDownTimer

class KountDownTimer {

    private var untilFinishMillis: Long = 0
    private var onFinish: (() -> Unit)? = null
    internal var onTick: ((Long) -> Unit)? = null
    private var intervalMillis: Long = Long.MAX_VALUE

    /**
     * Receiver lambdas let callers write every { 1.sec } with the Int.sec helper.
     */
    infix fun every(timeMillis: KountDownTimer.() -> Long): KountDownTimer {
        intervalMillis = timeMillis()
        return this
    }

    infix fun inSpanOf(timeMillis: KountDownTimer.() -> Long): KountDownTimer {
        untilFinishMillis = timeMillis()
        return this
    }

    infix fun andFinishWith(block: () -> Unit): KountDownTimer {
        onFinish = block
        return this
    }

    fun start() {
        object : CountDownTimer(untilFinishMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Reads onTick when each tick fires, so later assignments still take effect.
                this@KountDownTimer.onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                this@KountDownTimer.onFinish?.invoke()
            }
        }.start()
    }

    /**
     * Converts seconds to milliseconds, so 5.sec gives 5000L.
     */
    val Int.sec get() = this * 1000L
}
