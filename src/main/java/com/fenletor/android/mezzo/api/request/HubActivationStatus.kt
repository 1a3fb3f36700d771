/*
 * Maps the status strings of hub activation to enum constants, so each constant carries the exact
 * text it is matched against. getBySpec is the reverse lookup from string to constant.
 */
package com.fenletor.android.mezzo.api.request

enum class HubActivationStatus(val status: String) {

    ACTIVATED("activated"),
    WAITING_ONLINE("waiting_online"),
    NOT_ACTIVATED("not_activated"),
    ACTIVATING("activating"),
    WAITING_RETRY("waiting_retry");

    companion object {

        /**
         * The string must match a constant's status exactly, including case; for example
         * "activating" gives ACTIVATING, while "Activating" or an empty string throws
         * RuntimeException.
         */
        fun getBySpec(status: String): HubActivationStatus{
            return when(status){
                HubActivationStatus.ACTIVATED.status -> HubActivationStatus.ACTIVATED
                HubActivationStatus.WAITING_ONLINE.status -> HubActivationStatus.WAITING_ONLINE
                HubActivationStatus.NOT_ACTIVATED.status -> HubActivationStatus.NOT_ACTIVATED
                HubActivationStatus.ACTIVATING.status -> HubActivationStatus.ACTIVATING
                HubActivationStatus.WAITING_RETRY.status -> HubActivationStatus.WAITING_RETRY
                else -> throw RuntimeException("Unknown UserRequest status")
            }
        }

    }

}
