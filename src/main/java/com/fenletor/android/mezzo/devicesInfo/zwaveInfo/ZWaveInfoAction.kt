/*
 * Presenter-to-screen messages: either a full state to render or a text message to show.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo

import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ZWaveInfoState

sealed class ZWaveInfoAction {
    class ShowState(val state: ZWaveInfoState): ZWaveInfoAction()
    class ShowMessage(val message: String): ZWaveInfoAction()
}
