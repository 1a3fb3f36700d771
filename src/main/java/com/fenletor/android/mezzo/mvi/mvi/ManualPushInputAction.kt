/*
 * Manual push input actions: processing a Z-Wave event string, or a push given as code text,
 * message, silent flag, raw packet and SSID.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface ManualPushInputAction {
    class ProcessZWaveEvent(val data: String) : ManualPushInputAction

    class ProcessPush(
        val pushCodeText: String,
        val message: String,
        val isSilent: Boolean,
        val rawPacket: String,
        val deviceSsid: String,
    ) : ManualPushInputAction
}
