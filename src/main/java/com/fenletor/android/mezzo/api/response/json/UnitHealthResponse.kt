/*
 * Reports a unit's health as a ResponseStatus whose companion turns a status string back into its
 * constant.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.utils.Deserializer

class UnitHealthResponse(
        val status: ResponseStatus
) : BaseJsonResponse() {

    enum class ResponseStatus(val spec: String) {
        OK("ok"),
        INVALID_YEAR("invalid_year");

        companion object: Deserializer<ResponseStatus> {
            /**
             * Matches the exact spec text: "ok" gives OK, while "OK" or any unknown string throws
             * IllegalArgumentException.
             */
            override fun getBySpec(spec: String): ResponseStatus {
                return when (spec) {
                    OK.spec -> OK
                    INVALID_YEAR.spec -> INVALID_YEAR
                    else -> throw IllegalArgumentException("Invalid input string data: $spec")
                }
            }
        }
    }
}
