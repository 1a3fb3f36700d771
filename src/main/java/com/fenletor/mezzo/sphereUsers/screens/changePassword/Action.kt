/*
 * User actions for the change-password view model; ClickOnSave carries both passwords.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

sealed interface Action {

    class ClickOnSave(
        val oldPass: String,
        val newPass: String
    ) : Action
}
