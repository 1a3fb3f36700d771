/*
 * Hub list actions: refresh, per-hub operations keyed by a Long id, renaming, and sync completion.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface HubListAction {

    object Refresh : HubListAction
    /**
     * Per-hub cases are plain classes, so two instances with equal ids are not equal.
     */
    class SwitchHub(val id: Long) : HubListAction
    class DeleteRequest(val id: Long) : HubListAction
    class ResendRequest(val id: Long) : HubListAction
    class DeleteWizard(val id: Long) : HubListAction
    class ContinueWizard(val id: Long) : HubListAction
    class ChangeHubName(val id: Long, val newName: String) : HubListAction
    object SyncCompleted : HubListAction
}
