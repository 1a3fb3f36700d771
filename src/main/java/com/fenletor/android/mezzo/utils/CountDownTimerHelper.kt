package com.fenletor.android.mezzo.utils

/**
 * Counts down on a timer view second by second with [KountDownTimer].
 */
class CountDownTimerHelper : ITimer {
    override fun start(timerView: ITimerView, timeInMillis: Long, onFinish: (() -> Unit)?) {
        KountDownTimer().apply {
            onTick = { timerView.updateRemainSeconds((it / 1000).toInt()) }
        }.every { 1.sec }.inSpanOf { timeInMillis }.andFinishWith {
            timerView.updateRemainSeconds(0)
            onFinish?.invoke()
        }.start()
    }
}
