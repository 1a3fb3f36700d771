/*
 * Names a scene by name and number with its user-triggerable and enabled flags.
 */
package com.fenletor.android.mezzo.api.request.scene

data class SetSceneActivationStatusRequest(
    val name: String,
    val number: Int,
    val isUserTriggerable: Boolean,
    val enabled: Boolean
)
