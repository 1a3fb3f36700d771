/*
 * Carries a signal level, device id and detector flag under fixed code 68.
 */
package com.fenletor.android.mezzo.api.response

data class SignalLevelResponse(val level: Int, val deviceId: Long, val isDetector: Boolean) : BaseResponse() {
    override fun getCode(): Int
        = 68
}
