/*
 * Inputs the users list screen sends to its view model.
 */
package com.fenletor.mezzo.sphereUsers.screens.usersList

sealed interface UserAction {

    object Refresh : UserAction

    class ClickOnListItem(
        val modelId: String,
        val isCurrent: Boolean,
    ) : UserAction

}
