/*
 * Contract for requesting a backup: a BackupRequest goes in and a BackupResponse comes out.
 */
package com.fenletor.android.mezzo.api.requester.backup

import com.fenletor.android.mezzo.api.request.BackupRequest
import com.fenletor.android.mezzo.api.response.BackupResponse

interface IBackupSocketRequester {
    fun getBackup(request: BackupRequest): BackupResponse
}
