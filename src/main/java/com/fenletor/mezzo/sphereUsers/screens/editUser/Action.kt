/*
 * Lists the inputs the edit-user screen can send. Because the interface is sealed, a when over an
 * Action can cover every case without an else branch.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import android.net.Uri
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

sealed interface Action{
    object ClickOnGetPin : Action
    object ClickOnChangePin : Action
    object ClickOnChangePassword : Action
    object ClickOnDelete : Action
    class ChoseType(val type: UserType) : Action
    class ChangeAvatar(val uri: Uri) : Action
    /**
     * Carries all six text fields together, so one save action submits the whole form at once.
     */
    class ClickOnSave(
        val preferredName: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val email: String,
        val phoneNumber: String,
    ) : Action
}
