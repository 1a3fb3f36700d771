/*
 * Outcomes of a full sync: failure carrying its error, success, or termination.
 */
package com.fenletor.android.mezzo.sync.viewModel

sealed interface FullSyncEffect {

    class SyncFailed(val error: Throwable) : FullSyncEffect

    object SyncSuccess : FullSyncEffect

    object SyncTerminated : FullSyncEffect

}
