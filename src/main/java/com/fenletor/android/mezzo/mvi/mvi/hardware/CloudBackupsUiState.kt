/*
 * Immutable state holding the backup list and a nullable IsLoading state.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

import com.fenletor.android.mezzo.model.BinaryBackupInfo

data class CloudBackupsUiState(
    val buckupsList: List<BinaryBackupInfo>,
    val isLoading: IsLoading?
) {

}
