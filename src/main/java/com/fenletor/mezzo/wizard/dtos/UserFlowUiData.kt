/*
 * Holds user flow state ready for display, with fromSpecString turning a status string into
 * isHubActivated.
 */
package com.fenletor.mezzo.wizard.dtos

class UserFlowUiData(
    val userName: String,
    val deviceSsid: String,
    val isHubActivated: Boolean
) {

    companion object {
        /**
         * Only a spec exactly equal to ACTIVATED gives true; NOT_ACTIVATED, a different case or
         * any other text gives false.
         */
        fun fromSpecString(userName: String, deviceSsid: String, spec: String) =
            UserFlowUiData(userName, deviceSsid, spec == ACTIVATED)

        private const val ACTIVATED = "activated"
        const val NOT_ACTIVATED = "not_activated"
    }

}
