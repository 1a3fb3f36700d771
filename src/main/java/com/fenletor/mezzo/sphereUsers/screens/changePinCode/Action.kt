/*
 * User intents for the view model; saving carries the typed PIN.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

internal sealed interface Action {
    class ClickOnSave(val newPin: String) : Action
}
