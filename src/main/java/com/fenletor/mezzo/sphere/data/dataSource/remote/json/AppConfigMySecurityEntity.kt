/*
 * kotlinx-serialization model pairing a keypad-visibility flag with a list of config items read
 * from remote JSON.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigMySecurityEntity constructor(
    val isKeypadVisible: Boolean,
    val items: List<AppConfigItemEntity>
) {
    /**
     * String code constants; because they are compile-time constants, Kotlin inlines them at call
     * sites.
     */
    companion object {
        const val CODE_HOME_MODE_BUTTON = "home_mode_button"
        const val CODE_ARM_DISARM_PANEL = "arm_disarm_panel"
        const val CODE_PANIC_BUTTON = "panic_button"
        const val CODE_EVENTS = "events"
    }
}
