/*
 * Maps a 16-character device serial to a Ness device variant and its wizard device type, reading
 * the type code first and the model number only when that code is shared.
 */
package com.fenletor.mezzo.wizard.enums

enum class NessDeviceType(val typeCode: String, val modelNumber: String, val wizardDeviceType: WizardDeviceType) {
    AU_NESS("01", "0415", WizardDeviceType.MEZZO),
    NESS_TEST("02", "0415", WizardDeviceType.MEZZO),
    SMARTLINK("03", "0415", WizardDeviceType.MEZZO),
    LENDLEASE("04", "0415", WizardDeviceType.MEZZO),
    USA_NESS("05", "0415", WizardDeviceType.MEZZO),
    NESS_CENTRAL("16", "0415", WizardDeviceType.NESS_CENTRAL),
    /**
     * NESS_CENTRAL and NESS_CENTRAL_GEN2 share type code 16, so fromSerial tells them apart by
     * model number 0415 or 0702.
     */
    NESS_CENTRAL_GEN2("16", "0702", WizardDeviceType.NESS_CENTRAL_GEN2);

    companion object {
        private const val NESS_DEVICE_SERIAL_LENGTH = 16

        /**
         * Retrieve Ness Device Type from serial.
         * The type code (chars 8..10) selects the type; if it is ambiguous,
         * the model number (chars 4..8) decides.
         */
        fun fromSerial(deviceSerial: String): NessDeviceType {
            if (deviceSerial.isEmpty() || deviceSerial.length != NESS_DEVICE_SERIAL_LENGTH) {
                throw IllegalArgumentException("Unexpected devices serial: $deviceSerial")
            }
            val deviceCode = deviceSerial.subSequence(8, 10)
            val typeCodeFiltered = NessDeviceType.entries.filter { it.typeCode == deviceCode }
            // One match returns at once; with zero matches, find yields null and the call throws.
            if (typeCodeFiltered.size == 1) {
                return typeCodeFiltered.first()
            }
            // For example, type code 16 with model 0702 at characters 4..7 selects
            // NESS_CENTRAL_GEN2.
            val modelNumber = deviceSerial.subSequence(4, 8)
            return typeCodeFiltered.find { it.modelNumber == modelNumber }
                ?: throw IllegalArgumentException("Unexpected devices serial: $deviceSerial")
        }
    }
}
