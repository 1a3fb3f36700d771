/*
 * Holds what a device setup wizard collects: access to the device's own network, home Wi-Fi
 * credentials, firmware, location, time settings and the user. Fields are immutable and change
 * through copy(), except userFlowData and isProvisioned, which can be reassigned in place.
 */
package com.fenletor.mezzo.wizard.dtos

import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.enums.WizardStatus
import java.io.Serializable

data class Wizard(
    val wizardId: WizardId = WizardId(id = null),
    val ssid: String,
    val ip: String? = null,
    val port: Int? = null,
    val factoryUnitToken: String? = null,
    val password: String? = null,
    val serial: String? = null,
    val homeWifiSsid: String? = null,
    val homeWifiPassword: String? = null,
    val flowType: WizardFlow = WizardFlow.WIRED,
    val user: User? = null,
    val wizardStatus: WizardStatus? = null,
    val firmwareVersion: String? = null,
    val firmwareLanguage: Language? = null,
    val deviceLatLng: Location = DEFAULT_LOCATION,
    val timeZone: String? = null,
    val currentTime: String? = null,
    val summerTimeDate: String? = null,
    val winterTimeDate: String? = null,
    val timeZoneOffset: String? = null,
    var userFlowData: UserFlowData? = null,
    var isProvisioned: Boolean? = null
) : Serializable {
    /**
     * Recomputed from ssid and serial on every read, so it is never stored and follows any copy
     * that changes either.
     */
    val deviceType: WizardDeviceType
        get() = WizardDeviceType.from(deviceSsid = ssid, deviceSerial = serial)

    /**
     * Not a data class, so Wizard equality compares ids by reference: default ids are separate
     * instances, making otherwise equal Wizards unequal.
     */
    class WizardId(var id: Long?) : Serializable

    enum class WizardFlow {
        WIRED, WIRELESS
    }

    // A wizard without user flow data is run by an admin
    fun isAdminWizard() = userFlowData == null

    companion object {
        const val MEZZO_SSID_PREFIX = "My-Mezzo_"
        const val NESS_CENTRAL_SSID_PREFIX = "HI-LINK_"
        const val NESS_CENTRAL_GEN2_SSID_PREFIX = "Nessbp"
        const val SERIAL_LENGTH = 16
        /**
         * Used when no device location is given.
         */
        val DEFAULT_LOCATION = Location(-33.7711582, 150.9402416)
    }
}
