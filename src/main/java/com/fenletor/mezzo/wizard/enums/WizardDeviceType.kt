/*
 * Classifies a device for the wizard: a non-null serial decides through NessDeviceType and throws
 * if the serial is malformed; otherwise SSID prefixes decide.
 */
package com.fenletor.mezzo.wizard.enums

import com.fenletor.mezzo.wizard.dtos.Wizard

enum class WizardDeviceType {
    MEZZO, NESS_CENTRAL, NESS_CENTRAL_GEN2, UNKNOWN;

    companion object {
        fun from(deviceSsid: String, deviceSerial: String?): WizardDeviceType {
            if (deviceSerial != null) {
                return NessDeviceType.fromSerial(deviceSerial).wizardDeviceType
            }
            return when {
                // GEN2 is tested first, so an SSID matching both central prefixes resolves to
                // NESS_CENTRAL_GEN2.
                deviceSsid.contains(Wizard.NESS_CENTRAL_GEN2_SSID_PREFIX) -> NESS_CENTRAL_GEN2
                deviceSsid.contains(Wizard.NESS_CENTRAL_SSID_PREFIX) -> NESS_CENTRAL
                deviceSsid.contains(Wizard.MEZZO_SSID_PREFIX) -> MEZZO
                else -> UNKNOWN
            }
        }
    }
}
