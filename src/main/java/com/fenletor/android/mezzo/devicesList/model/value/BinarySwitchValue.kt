/*
 * Maps a raw binary switch value to OFF or ON, treating any nonzero value up to 255 as ON.
 */
package com.fenletor.android.mezzo.devicesList.model.value

enum class BinarySwitchValue(
    val uniqueCode: Int
) {
    OFF(0),
    ON(255);

    companion object {

        /**
         * For example, 0 gives OFF, 99 gives ON, and -1 or 256 throws IllegalArgumentException.
         */
        fun getBy(rawValue: Int): BinarySwitchValue {
            return when {
                OFF.uniqueCode == rawValue -> {
                    OFF
                }
                (OFF.uniqueCode + 1) > rawValue || rawValue > ON.uniqueCode -> {
                    throw IllegalArgumentException("Invalid state value for binary switch")
                }
                else -> {
                    // all values not equal 0 are turned on
                    ON
                }
            }
        }
    }
}
