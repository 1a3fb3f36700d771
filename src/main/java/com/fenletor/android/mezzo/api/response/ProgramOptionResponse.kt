/*
 * Pairs a program option's raw string value with the spec that parses it into T.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec

data class ProgramOptionResponse<T>(val spesc: IPoSpec<T>, val value: String) : BaseResponse() {
    override fun getCode(): Int
        = 61
    fun typedValue():T = spesc.fromStr(value)
}
