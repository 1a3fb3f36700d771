/*
 * Actions sent from the manual data entry screen: three validation requests with nullable fields,
 * and a submission whose ssid and serial are required. A submission can become a validation
 * request over its fields or the initial wizard data.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.dtos.WizardInitialData

sealed interface ManualDataInputAction {

    class ValidateIp(
        val ip: String,
        val port: String?
    ) : ManualDataInputAction

    class ValidateSerial(
        val serial: String?
    ) : ManualDataInputAction

    class ValidateDataForSubmitting(
        val serial: String?,
        val ssid: String?,
        val ip: String?,
        val port: String?
    ) : ManualDataInputAction

    /**
     * @property port - Data transfer port value for the wizard
     */
    data class SubmitData(
        val ssid: String,
        val serial: String,
        val password: String?,
        val ip: String?,
        val port: String?,
    ) : ManualDataInputAction {
        /**
         * Drops the password, since validation covers only serial, ssid, ip and port.
         */
        fun toValidateData(): ValidateDataForSubmitting {
            return ValidateDataForSubmitting(serial, this.ssid, this.ip, this.port)
        }

        /**
         * factoryUnitToken is always null for manually entered data.
         */
        fun toInitialData(): WizardInitialData {
            return WizardInitialData(
                serial = serial,
                ssid = ssid,
                ip = ip,
                port = port,
                password = password,
                factoryUnitToken = null
            )
        }
    }

}
