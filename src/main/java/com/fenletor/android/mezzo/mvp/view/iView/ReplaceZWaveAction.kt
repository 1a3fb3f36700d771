/*
 * Outcomes the replace Z-Wave screen renders: two progress starts, one success and two failures
 * with a message.
 */
package com.fenletor.android.mezzo.mvp.view.iView

sealed class ReplaceZWaveAction {
    object ZWaveInterviewStarted : ReplaceZWaveAction()
    object ZWaveReplaceStarted : ReplaceZWaveAction()
    object UpdateZWaveInfoComplete : ReplaceZWaveAction()
    class UpdateZWaveInfoFailed(val message: String) : ReplaceZWaveAction()
    class ReplaceZWaveFailed(val message: String) : ReplaceZWaveAction()
}
