/*
 * Names three wizard setup stages: unit device, location, unit admin.
 */
package com.fenletor.mezzo.wizard.enums

enum class WizardStatus {
    UNIT_DEVICE_CREATED,
    LOCATION_SET,
    UNIT_ADMIN_CREATED
}
