package com.fenletor.mezzo_core.constants.wireless

/**
 * Option codes of wireless devices and users: detectors (R_DETECTOR), keys and pendants (R_KEY)
 * and mobile users (MOBILE).
 */
object WirelessOptions {
    const val OPTION_R_DETECTOR_ALARM = 0
    const val OPTION_R_DETECTOR_HOME = 1
    const val OPTION_R_DETECTOR_FIRE_24 = 2
    const val OPTION_R_DETECTOR_CHIME = 3
    const val OPTION_R_DETECTOR_ALARM_CHIME = 4
    const val OPTION_R_DETECTOR_SILENT = 5
    const val OPTION_NO_ALARM = 6
    const val OPTION_R_KEY_KEY_PANIC = 7
    const val OPTION_R_KEY_DURESS = 8
    const val OPTION_R_KEY_MEDIC = 9
    const val OPTION_R_KEY_BELL = 10
    const val OPTION_R_KEY_NO_PANIC = 11
    const val OPTION_MOBILE_MASTER = 12
    const val OPTION_MOBILE_SUB_ADMIN = 13
    const val OPTION_MOBILE_FAMILY_STAFF = 14
    const val OPTION_MOBILE_GUEST = 15
}
