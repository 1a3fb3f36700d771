/*
 * UI-level arm states that arm-status flags are mapped to, one object per displayed state.
 */
package com.fenletor.android.mezzo.utils

sealed class UiArmStatus {
    object AllArmed: UiArmStatus()

    object AreaOneArmed: UiArmStatus()

    object AreaTwoArmed: UiArmStatus()

    object PerimeterArmed: UiArmStatus()

    object Disarmed: UiArmStatus()
}
