/*
 * Drives a Z-Wave device's configuration-parameter list: it turns repository data into sorted list
 * items, re-reads every parameter one at a time while reporting progress, and sends results out
 * through two subjects. All screen state sits in one BehaviorSubject. Each change copies its
 * current value and emits the copy, so the sleeping flag, progress and items stay in one model. A
 * refresh sets progress to 0, adds a fixed step after each parameter, and resets progress to null
 * when it ends or is disposed.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.usecase

import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.currentValue
import com.fenletor.android.mezzo.utils.toCompletable
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamListItemModel
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamsListModel
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.roundToInt

/**
 * Parameters with this number are filtered out before a refresh reads the rest.
 */
private const val FACTORY_DEFAULT_NUMBER = 255

class ShowConfigParamsListUseCase(
        private val deviceId: Long,
        private val repository: IZWaveInfoRepository) : ILoggable {
    /**
     * The wake-up hooks mark the device as sleeping in state while the get/set use case waits, and
     * clear the mark when that wait ends.
     */
    private val getSetUseCase = GetSetConfigParamsUseCase(deviceId, repository).apply {
        setOnSubscribeToWaitWakeup {
            state.onNext(state.currentValue.copy(isDeviceSleeping = true))
        }
        setOnTerminateToWaitWakeup {
            state.onNext(state.currentValue.copy(isDeviceSleeping = false))
        }
    }

    private var progressIncrement = 0
    /**
     * Set from each failed read and cleared in onRefreshTerminate, which runs after doOnComplete
     * has already used it to emit TimeoutErrorAccused.
     */
    private var isTimeoutErrorAccused = false

    val notifications: PublishSubject<Notification> = PublishSubject.create()
    val state: BehaviorSubject<ConfigParamsListModel> =
            BehaviorSubject.createDefault(ConfigParamsListModel(null, false, emptyList()))

    /**
     * Items are sorted by number. Each item's actual value is looked up by number and is null when
     * there is no value map or no entry for it.
     */
    fun subscribeToParamsList(): Observable<List<ConfigParamListItemModel>> {
        return repository.loadInfo(deviceId).map { Pair(it.configParams, it.actualParamValues) }
                .map { params ->
                    params.first.sortedBy { it.number }
                            .map { pulledParameter ->
                                ConfigParamListItemModel(
                                        pulledParameter.number,
                                        pulledParameter.defaultValue.toInt(),
                                        params.second?.get(pulledParameter.number),
                                        pulledParameter.name,
                                        pulledParameter.description
                                )
                            }
                }.doOnNext { state.onNext(state.currentValue.copy(params = it)) }
    }

    /**
     * Used by both terminate and dispose, so progress returns to null on completion, on error and
     * on cancellation.
     */
    private fun onRefreshTerminate() {
        isTimeoutErrorAccused = false
        state.onNext(state.currentValue.copy(progressValue = null))
    }

    fun refreshConfigParams(): Completable {
        return repository.getZWaveData(deviceId)
                .map { it.value?.configParams?.filter { it.number != FACTORY_DEFAULT_NUMBER } ?: emptyList() }
                .flatMapObservable {
                    // With 3 parameters, 100/3 rounds to 33, so progress ends at 99 rather than
                    // 100.
                    progressIncrement = (100f / it.size).roundToInt()
                    Observable.fromIterable(it)
                }.concatMapCompletable { pulledParam ->
                    getSetUseCase.getConfigParam(pulledParam.number).toCompletable()
                            .onErrorComplete {
                                // Error code -2305 is treated as a timeout and skipped
                                isTimeoutErrorAccused = it is CommandFailedException
                                        && it.errorCode == -2305
                                // True turns the failure into completion, so the next parameter is
                                // read and progress still advances. False lets the error end the
                                // whole refresh and emit RandomErrorAccused.
                                return@onErrorComplete isTimeoutErrorAccused
                            }
                            .doOnComplete { incrementProgress() }
                }
                .doOnSubscribe { state.onNext(state.currentValue.copy(progressValue = 0)) }
                .doOnError { notifications.onNext(Notification.RandomErrorAccused) }
                .doOnComplete {
                    if (isTimeoutErrorAccused) notifications.onNext(Notification.TimeoutErrorAccused)
                }
                .doOnTerminate { onRefreshTerminate() }
                .doOnDispose { onRefreshTerminate() }
    }

    /**
     * Completes at once when actual values exist. Otherwise it runs a full refresh, including when
     * the values are null or empty.
     */
    fun checkFirstLoad(): Completable {
        return repository.getZWaveData(deviceId)
                .concatMapCompletable { info ->
                    if (info.value?.actualParamValues?.isNotEmpty() == true) Completable.complete()
                    else refreshConfigParams()
                }
    }

    /**
     * A null progress stays null, because null plus the step is still null.
     */
    private fun incrementProgress() {
        val value = state.currentValue.progressValue
        val increasedProgress = value?.plus(progressIncrement)
        state.onNext(state.currentValue.copy(progressValue = increasedProgress))
    }

    sealed class Notification {
        object RandomErrorAccused : Notification()
        object TimeoutErrorAccused : Notification()
    }
}
