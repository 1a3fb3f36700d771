package com.fenletor.android.mezzo.api.response

/**
 * A hub answer that is one number (a parameter value, a battery level, a result code); the event
 * code is the caller's, -1 for none.
 */
class IntegerResponse(private val responseCode: Int, val value: Int) : BaseResponse() {
    override fun getCode(): Int = responseCode
}
