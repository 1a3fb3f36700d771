/*
 * Reads and writes one Z-Wave device's configuration parameters through the repository. If a call
 * fails with CommandFailedException code -2039, it waits for the device to wake up and then
 * repeats the same call. A repeated call that fails the same way waits again. Optional callbacks
 * fire when a wake-up wait starts and when it ends.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.usecase

import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class GetSetConfigParamsUseCase(
    private val deviceId: Long,
    private val repository: IZWaveInfoRepository
) {

  /**
   * Stays null until the setter is called, in which case waits run without any notification.
   */
  private var onSubscribeToWaitWakeup: (() -> Unit)? = null
  private var onTerminateToWaitWakeup: (() -> Unit)? = null

  fun setOnSubscribeToWaitWakeup(callback: () -> Unit) {
    onSubscribeToWaitWakeup = callback
  }

  fun setOnTerminateToWaitWakeup(callback: () -> Unit) {
    onTerminateToWaitWakeup = callback
  }

  fun getConfigParam(paramNumber: Int): Single<Int> {
    return repository.retrieveConfigParameter(deviceId, paramNumber)
        .onErrorResumeNext {
          // Error code -2039: wait for the device to wake up, then retry
          if (it is CommandFailedException && it.errorCode == -2039) {
            // Single.defer builds the repeated repository call only after the wake-up wait
            // completes, so a fresh request is sent.
            waitDeviceWakeup().andThen(Single.defer { getConfigParam(paramNumber) })
          } else {
            Single.error(it)
          }
        }
  }

  fun setConfigParam(paramNumber: Int, paramSize: Int, value: Long): Completable {
    return repository.setConfigParameter(deviceId, paramNumber, paramSize, value)
        .onErrorResumeNext {
          // Error code -2039: wait for the device to wake up, then retry
          if (it is CommandFailedException && it.errorCode == -2039) {
            // Deferred for the same reason as in getConfigParam, so the set command is re-sent
            // only after wake-up.
            waitDeviceWakeup().andThen(Completable.defer {
              setConfigParam(
                  paramNumber,
                  paramSize, value
              )
            })
          } else {
            Completable.error(it)
          }
        }
  }

  private fun waitDeviceWakeup(): Completable {
    return repository.waitDeviceWakeup(deviceId)
        .doOnSubscribe {
          onSubscribeToWaitWakeup?.invoke()
        }.doOnTerminate {
          onTerminateToWaitWakeup?.invoke()
        }.doOnDispose { onTerminateToWaitWakeup?.invoke() }
  }
}
