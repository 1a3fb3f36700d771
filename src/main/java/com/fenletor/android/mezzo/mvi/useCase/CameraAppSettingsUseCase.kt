/*
 * Keeps the camera app list in step between the remote requester and local storage, and exposes
 * the stored list as DTOs. Observation maps each stored list emission to DTOs tagged with a hub
 * id. Refresh and selection both run on the background dispatcher, with the remote call before the
 * storage write. Either method returns Result.Success only when both steps finish. Any thrown
 * error becomes Result.Failure, except CancellationException, which is rethrown.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import com.fenletor.android.mezzo.feature.cameraSettings.ICameraSettingsStorage
import com.fenletor.android.mezzo.model.cameraApp.CameraApp
import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CameraAppSettingsUseCase(
    private val api: ICameraAppRequester,
    private val storage: ICameraSettingsStorage,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider,

    ) : ILoggable {

    suspend fun observeCameraSettings(): Flow<List<CameraAppDto>> {
        return storage.observeCameraApps().map {it.map {
            // The hub is looked up again for each emitted list, so each list is tagged with the
            // hub current at that moment; with no hub the id is -1.
            it.toCameraAppDto(hubProvider.getHub()?.id?.toInt() ?: -1)
        }  }
    }

    suspend fun refreshCameraApps(): Result<Unit> {
        return try {
            withContext(backgroundDispatcher) {
                val apps = api.getCameraApps()
                val cameraApps = apps.apps.map { CameraApp().fromCameraAppResponse(it) }
                log("Camera apps received from sphere")

                // Runs only after getCameraApps returned and every response mapped, so a failed
                // fetch or mapping leaves the stored list untouched.
                storage.saveNewCameraAppList(cameraApps)
                log("Camera apps saved in local db")
            }
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation must propagate to the caller
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
    }

    /**
     * The cloud keeps the choice (it marks it selected in the next list); then local storage.
     */
    suspend fun updateCameraAppSelection(cameraAppId: Int): Result<Unit> {
        return try {
            withContext(backgroundDispatcher) {
                api.updateCameraAppSelection(cameraAppId)
                // Reached only if the remote update did not throw, so a failed remote call leaves
                // the local selection unchanged.
                storage.updateCameraAppSelection(cameraAppId)
                log("Camera app selection updated in local db: $cameraAppId")
            }
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation must propagate to the caller
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
    }

}
