/*
 * Sync progress snapshot; the view model starts with false, -1 and null.
 */
package com.fenletor.android.mezzo.sync.viewModel

data class SyncState(
    val isInProcess: Boolean,
    val progress: Int,
    val stepRes: Int?
)
