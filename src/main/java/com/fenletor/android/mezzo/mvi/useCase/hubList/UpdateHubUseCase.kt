/*
 * Renames a hub in the local database and then sends the new name to the unit device API, all on
 * the background dispatcher. The hub is found by id in the stored hub list and saved before the
 * remote call. The outcome of the remote call is caught here and only logged, so it never changes
 * the returned Result.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.api.request.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.CancellationException

class UpdateHubUseCase(
  private val backgroundDispatcher: CoroutineDispatcher,
  private val hubDatabase: IMezzoDataBase,
  private val unitApiRequester: IUnitDeviceApiRequester,
) : ILoggable {

  suspend fun updateHubName(modelId: Long, newHubName: String): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
    // An id that is not in the list leaves mezzo null, so nothing is saved, sent or logged.
    val mezzo = hubDatabase.getHubList().find { mezzo -> mezzo.id == modelId }

    mezzo?.let { hub ->
      hub.name = newHubName

      // blockingAwait holds this dispatcher thread until the database write finishes, so the
      // remote request only starts after the local save.
      hubDatabase.updateMezzo(hub).blockingAwait()

      // The local rename is kept even if the remote update fails; failures are only logged
      val result = try {
        Result.Success(unitApiRequester.updateUnitDevice(UpdateUnitDeviceRequest(UnitDevice(newHubName), hub.serial)))
      } catch (error: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of being logged as
        // a failed update.
        if (error is CancellationException) throw error
        Result.Failure(error)
      }

      if (result is Result.Success) {
        log("Unit device's name with serial: ${hub.serial} was updated to: $newHubName")
      }
      result.exceptionOrNull()?.let { error ->
        log("Update unit device name with serial: ${hub.serial} error", error)
      }
    }
  }

}
