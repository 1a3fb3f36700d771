/*
 * Contract for string-coded types: implementers map a spec string to a value, and
 * getJsonDeserializer wraps that mapping for Gson.
 */
package com.fenletor.android.mezzo.api.utils

import com.google.gson.JsonDeserializer

interface Deserializer<T> {
    /**
     * @throws IllegalArgumentException if input [spec] is invalid/unsupported
     */
    fun getBySpec(spec : String) : T

    fun getJsonDeserializer(): JsonDeserializer<T> {
        return JsonDeserializer{json, _, _ ->
            getBySpec(json.asString)
        }
    }
}
