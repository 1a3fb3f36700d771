/*
 * Lists provisioning states keyed by spec strings; getBySpec needs an exact, case-sensitive match
 * and throws IllegalArgumentException for any unknown spec.
 */
package com.fenletor.mezzo.wizard.enums

enum class ProvisionStatus(val spec: String) {
    NO_UNIT_DEVICE("no_unit_device"),
    PROVISION_ADMIN("provision_admin"),
    SPHERE_USER_EXIST("sphere_user_exists"),
    NO_FACTORY_UNIT_DEVICE("no_factory_unit_device"),
    EMPTY("empty");

    companion object {
        fun getBySpec(spec: String): ProvisionStatus {
            return entries.find { it.spec == spec }
                ?: throw IllegalArgumentException("Invalid provisioning status: $spec")
        }
    }
}
