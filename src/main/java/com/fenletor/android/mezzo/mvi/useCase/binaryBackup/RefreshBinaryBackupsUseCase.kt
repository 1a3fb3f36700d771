package com.fenletor.android.mezzo.mvi.useCase.binaryBackup

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.requesters.BinaryBackupApiRequester

/**
 * Fetches the backup list from the cloud; event processing writes it to the local database.
 */
class RefreshBinaryBackupsUseCase {
    fun refreshBackups() {
        EventProcessing.processResponse(BinaryBackupApiRequester.updateBinaryBackupList())
    }
}
