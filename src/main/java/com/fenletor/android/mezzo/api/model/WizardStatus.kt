/*
 * Three-step wizard status. getBySpec builds it from strings, and it converts both ways with the
 * WizardStatus of the same name in the wizard enums package. That type shares this simple name, so
 * it is always written fully qualified.
 */
package com.fenletor.android.mezzo.api.model

enum class WizardStatus {

    UNIT_DEVICE_CREATED,
    LOCATION_SET,
    UNIT_ADMIN_CREATED;

    companion object {

        private const val UNIT_DEVICE_CREATED_STR = "unit_device_created"
        private const val LOCATION_SET_STR = "location_set"
        private const val UNIT_ADMIN_CREATED_STR = "unit_admin_created"

        /**
         * "location_set" gives LOCATION_SET. Any other unknown text throws a plain
         * RuntimeException whose message omits the rejected value.
         */
        fun getBySpec(spec: String): WizardStatus {
            when (spec) {
                UNIT_DEVICE_CREATED_STR -> return UNIT_DEVICE_CREATED
                LOCATION_SET_STR -> return LOCATION_SET
                UNIT_ADMIN_CREATED_STR -> return UNIT_ADMIN_CREATED
                else -> throw RuntimeException("Unknown wizard status")
            }
        }

        /**
         * This and toFeatureWizardStatus must stay in step, so that converting there and back
         * returns the starting constant.
         */
        fun fromFeatureWizardStatus(status: com.fenletor.mezzo.wizard.enums.WizardStatus): WizardStatus {
            when (status) {
                com.fenletor.mezzo.wizard.enums.WizardStatus.UNIT_DEVICE_CREATED -> return UNIT_DEVICE_CREATED
                com.fenletor.mezzo.wizard.enums.WizardStatus.LOCATION_SET -> return LOCATION_SET
                com.fenletor.mezzo.wizard.enums.WizardStatus.UNIT_ADMIN_CREATED -> return UNIT_ADMIN_CREATED
            }
        }
    }

    fun toFeatureWizardStatus(): com.fenletor.mezzo.wizard.enums.WizardStatus {
        when (this) {
            UNIT_DEVICE_CREATED -> return com.fenletor.mezzo.wizard.enums.WizardStatus.UNIT_DEVICE_CREATED
            LOCATION_SET -> return com.fenletor.mezzo.wizard.enums.WizardStatus.LOCATION_SET
            UNIT_ADMIN_CREATED -> return com.fenletor.mezzo.wizard.enums.WizardStatus.UNIT_ADMIN_CREATED
        }
    }
}
