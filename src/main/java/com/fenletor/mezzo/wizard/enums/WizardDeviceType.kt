package com.fenletor.mezzo.wizard.enums

enum class WizardDeviceType {
    MEZZO, NESS_CENTRAL, NESS_CENTRAL_GEN2, UNKNOWN;

    companion object {
        fun from(deviceSsid: String, deviceSerial: String?): WizardDeviceType {
            // A serial overrides the SSID and throws if invalid; SSID patterns match first-wins.
            if (deviceSerial != null) {
                return NessDeviceType.fromSerial(deviceSerial).wizardDeviceType
            }
            return when {
                deviceSsid.contains("Nessbp") -> NESS_CENTRAL_GEN2
                deviceSsid.contains("HI-LINK_") -> NESS_CENTRAL
                deviceSsid.contains("My-Mezzo_") -> MEZZO
                else -> UNKNOWN
            }
        }
    }
}
