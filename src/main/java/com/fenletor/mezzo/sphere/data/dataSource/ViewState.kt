/*
 * Three display states, each with a lowercase string form. toJson and fromJson use the same
 * private constants, so encoding a value and then decoding it gives back the original value.
 */
package com.fenletor.mezzo.sphere.data.dataSource

enum class ViewState {

    VISIBLE,
    INVISIBLE,
    DISABLED;


    fun isVisible(): Boolean = this == VISIBLE

    fun toJson(): String {
        return when (this) {
            VISIBLE -> JSON_VISIBLE
            INVISIBLE -> JSON_INVISIBLE
            DISABLED -> JSON_DISABLED
        }
    }

    companion object {
        private const val JSON_VISIBLE = "visible"
        private const val JSON_INVISIBLE = "invisible"
        private const val JSON_DISABLED = "disabled"

        /**
         * Matching is exact and case-sensitive, so "VISIBLE" throws IllegalArgumentException
         * instead of mapping to a default.
         */
        fun fromJson(json: String): ViewState {
            return when (json) {
                JSON_VISIBLE -> VISIBLE
                JSON_INVISIBLE -> INVISIBLE
                JSON_DISABLED -> DISABLED
                else -> throw IllegalArgumentException("Incorrect item state:$json")
            }
        }
    }


}
