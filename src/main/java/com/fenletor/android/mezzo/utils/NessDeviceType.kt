/*
 * Maps a 16-character device serial to a device type. Characters 8–9 give a type code; when
 * several entries share that code, characters 4–7 give a model number to choose between them. The
 * predicates group the types for callers.
 */
package com.fenletor.android.mezzo.utils

enum class NessDeviceType(
    val typeCode: String,
    val modelNumber: String
) {
    UNKNOWN("", ""),
    AU_NESS("01", "0415"),
    NESS_TEST("02", "0415"),
    SMARTLINK("03", "0415"),
    LENDLEASE("04", "0415"),
    USA_NESS("05", "0415"),
    NESS_CENTRAL("16", "0415"),
    NESS_CENTRAL_GEN2("16", "0702");

    fun isMezzo(): Boolean =
        this in listOf(
            AU_NESS,
            NESS_TEST,
            SMARTLINK,
            LENDLEASE,
            USA_NESS,
        )

    fun isNessCentral() = this == NESS_CENTRAL

    fun isNessCentralGen2() = this == NESS_CENTRAL_GEN2

    fun isNessCentralOrNessCentralGen2() = isNessCentral() || isNessCentralGen2()

    companion object {
        fun fromDeviceSerial(serial: String): NessDeviceType {
            // Any length other than 16 throws IllegalStateException.
            check(serial.isNotEmpty() && serial.length == 16) {
                "Invalid Ness Device serial number: $serial"
            }

            val deviceTypeStr = serial.substring(8..9)

            // UNKNOWN's empty code never equals a two-character substring. Example: code 16
            // matches both NESS_CENTRAL and NESS_CENTRAL_GEN2, so a model of 0702 gives
            // NESS_CENTRAL_GEN2. A code with no entries, or with no matching model, gives UNKNOWN.
            val possibleDevices = entries.filter { it.typeCode == deviceTypeStr }
            if (possibleDevices.size == 1) {
                return possibleDevices.first()
            }

            val modelNumberStr = serial.substring(4..7)

            return possibleDevices.find { it.modelNumber == modelNumberStr } ?: UNKNOWN
        }
    }
}
