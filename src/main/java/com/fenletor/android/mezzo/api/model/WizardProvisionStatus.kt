/*
 * Turns provisioning status strings into enum constants and converts each constant to the
 * ProvisionStatus of the same name in the wizard enums package. Unlike WizardStatus, it offers no
 * conversion back from ProvisionStatus.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.mezzo.wizard.enums.ProvisionStatus

enum class WizardProvisionStatus {

    NO_UNIT_DEVICE,
    PROVISION_ADMIN,
    SPHERE_USER_EXIST,
    EMPTY,
    NO_FACTORY_UNIT_DEVICE;

    companion object {
        private const val NO_UNIT_DEVICE_STR = "no_unit_device"
        private const val PROVISION_ADMIN_STR = "provision_admin"
        /**
         * The spec ends in "exists" while the constant ends in EXIST, so the string cannot be
         * derived from the constant name.
         */
        private const val SPHERE_USER_EXIST_STR = "sphere_user_exists"
        private const val EMPTY_STR = "empty"
        private const val NO_FACTORY_UNIT_DEVICE_STR = "no_factory_unit_device"

        /**
         * Matching is exact and case-sensitive: "empty" gives EMPTY, while "EMPTY" or an empty
         * string throws IllegalArgumentException with the rejected value in its message.
         */
        fun getBySpec(spec: String): WizardProvisionStatus {
            when (spec) {
                NO_UNIT_DEVICE_STR -> return NO_UNIT_DEVICE
                PROVISION_ADMIN_STR -> return PROVISION_ADMIN
                EMPTY_STR -> return EMPTY
                SPHERE_USER_EXIST_STR -> return SPHERE_USER_EXIST
                NO_FACTORY_UNIT_DEVICE_STR -> return NO_FACTORY_UNIT_DEVICE
                else -> throw IllegalArgumentException("Invalid provisioning status: " + spec)
            }
        }
    }

    /**
     * Each constant needs a branch here, so adding a constant without one stops compilation.
     */
    fun toFeatureProvisionStatus(): ProvisionStatus {
        when (this) {
            NO_UNIT_DEVICE -> return ProvisionStatus.NO_UNIT_DEVICE
            PROVISION_ADMIN -> return ProvisionStatus.PROVISION_ADMIN
            EMPTY -> return ProvisionStatus.EMPTY
            SPHERE_USER_EXIST -> return ProvisionStatus.SPHERE_USER_EXIST
            NO_FACTORY_UNIT_DEVICE -> return ProvisionStatus.NO_FACTORY_UNIT_DEVICE
        }
    }
}
