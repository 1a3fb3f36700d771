/*
 * Declares full and partial sync checks and marks sync as completed.
 */
package com.fenletor.android.mezzo.devicesList.useCase

interface IsDeviceSyncRequiredUseCase {

    fun isFullSyncRequired(): Boolean

    fun isSyncRequired(): Boolean

    fun markSyncCompleted()
}
