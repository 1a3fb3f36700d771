/*
 * Reads and writes notification settings for the current hub, connecting the remote API requester
 * with local settings storage. Each suspend method switches to backgroundDispatcher and turns a
 * thrown error into Result.Failure, but rethrows CancellationException. Local writes all go
 * through saveSettings. It needs a current hub from hubProvider and looks up that hub's stored
 * record so the new settings carry the existing id. Reading from the server runs
 * getAndUpdateNotificationSettings, which fetches the settings and then saves them locally through
 * the same path.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.INotificationsApiRequester
import com.fenletor.android.mezzo.feature.notifications.INotificationSettingsStorage
import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationsUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val apiRequester: INotificationsApiRequester,
    private val notificationsStorage: INotificationSettingsStorage,
    private val hubProvider: HubProvider
) : ILoggable {

    /**
     * Writes to local storage only; nothing is sent to the server. A missing hub or a storage
     * error becomes a logged Failure.
     */
    suspend fun updateNotificationSettings(settings: NotificationSettingsDto): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            saveSettings(settings)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine stop normally; without this, a cancelled
            // call would come back as an ordinary Failure.
            if (e is CancellationException) {
                throw e
            }

            Result.Failure(e)
        }.also { result ->
            result.exceptionOrNull()?.let {
                log("Failed to update notification settings", it)
            }
        }
    }

    /**
     * Sends the settings to the server only; local storage is left unchanged, so a caller wanting
     * both must also call updateNotificationSettings.
     */
    suspend fun updateNotificationSettingsOnSphere(settings: NotificationSettingsDto): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            apiRequester.updateNotificationSettings(settings.toApiModel())
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }

            Result.Failure(e)
        }.also { result ->
            result.exceptionOrNull()?.let {
                log("Failed to update notification settings", it)
            }
        }
    }

    /**
     * Not suspend and has no try: it runs on the caller's thread, and API errors, storage errors
     * or a missing hub are thrown straight to the caller.
     */
    fun getAndUpdateNotificationSettings() {
        val settingsDto = NotificationSettingsDto(apiRequester.getNotificationSettings())
        saveSettings(settingsDto)
    }

    /**
     * Unlike the two update methods, a Failure here is returned without being logged.
     */
    suspend fun getNotificationSettingsFromSphere(): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            getAndUpdateNotificationSettings()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }

            Result.Failure(e)
        }
    }

    /**
     * Only building the flow is guarded; errors raised later while the flow is collected reach the
     * collector, not this Result. Null storage values map to null DTOs.
     */
    suspend fun fetchNotificationSettings(): Result<Flow<NotificationSettingsDto?>> = withContext(backgroundDispatcher) {
        try {
            val flow = notificationsStorage.fetchNotificationSettings()
                .map { settings ->
                    settings?.let(::NotificationSettingsDto)
                }
            Result.Success(flow)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }

            Result.Failure(e)
        }
    }

    private fun saveSettings(settings: NotificationSettingsDto) {
        // Throwing here, inside the callers' try blocks, is what turns a missing hub into
        // Result.Failure.
        val hubId = hubProvider.getHub()?.id ?: throw Throwable("Current hub is null")
        val existibleSettings = notificationsStorage.getNotificationSettings(hubId)
        // Passes the stored record's id into the database model, or null when the hub has no
        // settings yet, together with the hub id.
        val settingsToSave = settings.toDbModel(existibleSettings?.id, hubId)
        notificationsStorage.updateNotificationSettings(settingsToSave)
    }
}
