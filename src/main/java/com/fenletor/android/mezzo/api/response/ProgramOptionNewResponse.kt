/*
 * Pairs a program option with the string value received for it, under code -1.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.utils.programOptions.ProgramOption

data class ProgramOptionNewResponse<T>(
    val po: ProgramOption<T>,
    val value: String
): BaseResponse() {

    override fun getCode(): Int {
        return -1
    }

    /**
     * Passes the raw string to the option's saveValue and returns this same instance, so the call
     * can be chained.
     */
    fun saveValue(): ProgramOptionNewResponse<T> {
        po.saveValue(value)
        return this
    }

}
