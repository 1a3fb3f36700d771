/*
 * User intents for the requests list: refresh it, or open an item by id.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestsList

sealed interface RequestAction {
    object RefreshRequests: RequestAction
    class ClickOnListItem(val modelId: String): RequestAction
}
