/*
 * Maps a device's code and title strings from the app config onto one of three device kinds, and
 * throws IllegalArgumentException for any pair it does not recognise.
 */
package com.fenletor.mezzo.sphere.data.dataSource

enum class AppConfigDeviceType {
    MEZZO, NESS_CENTRAL, NESS_CENTRAL_GEN2;

    companion object {
        fun fromJson(titleJson: String, codeJson: String): AppConfigDeviceType {
            // The code wins whenever it matches. The title is used only as a fallback, and no
            // title can yield NESS_CENTRAL_GEN2: code "x" with title "Ness Central" gives
            // NESS_CENTRAL.
            return when (codeJson) {
                "mezzo" -> MEZZO
                "ness_central" -> NESS_CENTRAL
                "ness_central_gen2" -> NESS_CENTRAL_GEN2
                else -> when (titleJson) {
                    "Mezzo" -> MEZZO
                    "Ness Central" -> NESS_CENTRAL
                    else -> throw IllegalArgumentException("AppConfig code$codeJson or title:$titleJson is not supported")
                }
            }
        }
    }

}
