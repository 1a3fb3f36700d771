/*
 * Runs the start-up housekeeping behind the splash screen and tells the view when it has ended.
 * Construction writes false to a stored "preliminary tasks complete" flag. The first view attach
 * then builds one sequential Completable chain, and its last step writes true. The chain checks
 * the database, refreshes AppConfig and clears cookies. When isLaunchFromApp is false, it also
 * checks endpoints and resets scenes and Z-Wave progress. Most steps log and swallow their own
 * errors so that later steps still run.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.SplashScreenActivityView
import com.fenletor.android.mezzo.sync.useCases.ScenesSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.ZWaveSyncUseCase
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.preferences
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.asObservable
import kotlin.text.Regex
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

/**
 * Preference key for the flag: false while start-up work is pending, true once the whole chain has
 * run through its last step.
 */
private const val KEY_PRELIMINARY_TASKS_COMPLETE = "KEY_PRELIMINARY_TASKS_COMPLETE"

class SplashScreenPresenter(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val isLaunchFromApp: Boolean,
    private val endpointsInteractor: IEndpointsInteractor,
    private val scenesSyncUseCase: ScenesSyncUseCase,
    private val zWaveSyncUseCase: ZWaveSyncUseCase,
    private val refreshAppConfigUseCase: RefreshAppConfigUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val cleanUpManager: ICleanUpManager
) : BaseMvpPresenter<SplashScreenActivityView>(), ILoggable {

    /**
     * Resets the flag as soon as the presenter exists, so a run that stops before the final step
     * leaves it false.
     */
    init {
        autoSubscribe(getSetPreliminaryTasksCompletable(false).subscribeOn(ioThread))
    }

    /**
     * Error messages that mark the stored AppConfig as broken: either no row or more than one row.
     */
    private val incorrectDbStateRegex = Regex("AppConfig is missing in DB|Cursor returned more than 1 row")

    /**
     * Resets scene sync progress. A failure is logged and turned into completion so the
     * concatenated chain moves on.
     */
    private fun getResetScenesProgressCompletable(): Completable {
        return Completable.fromCallable {
            scenesSyncUseCase.resetScenesProgress()
        }
            .doOnComplete {
                log("Scenes progress was reset")
            }
            .doOnError {
                log("Can't reset scenes progress", it)
            }
            .onErrorComplete()
    }

    /**
     * Same pattern as the scenes reset, applied to Z-Wave device progress.
     */
    private fun getResetZWaveDevicesProgressCompletable(): Completable {
        return Completable.fromCallable {
            zWaveSyncUseCase.resetZWaveProgress()
        }
            .doOnComplete {
                log("ZWave devices progress was reset")
            }
            .doOnError {
                log("Can't reset zWave devices progress", it)
            }
            .onErrorComplete()
    }

    /**
     * The inner subscribeOn moves only this step onto mainThread, while the other steps stay on
     * ioThread. Errors are logged and then swallowed.
     */
    private fun getClearCookiesCompletable(): Completable {
        return cleanUpManager.clearCookies()
            .subscribeOn(mainThread)
            .doOnComplete {
                log("Cookies were cleared")
            }
            .doOnError {
                log("Can't clear cookies", it)
            }
            .onErrorComplete()
    }

    /**
     * Refreshes AppConfig only when HubManager.isAuthorized is true; otherwise this step completes
     * at once. In both cases errors are logged and dropped.
     */
    private fun getRefreshAppConfigCompletable(): Completable {
        return (if (HubManager.isAuthorized) {
            refreshAppConfigUseCase.getRefreshCompletable()
                .doOnComplete { log("AppConfig was refreshed") }
        } else {
            Completable.complete()
        })
            .doOnError { log("refresh AppConfig error", it) }
            .onErrorComplete()
    }

    /**
     * Reads the first AppConfig emission only to learn whether the read succeeds, and discards the
     * value. If the flow ends without emitting, firstElement completes as well.
     */
    private fun getCheckDbStateCompletable(): Completable {
        return getAppConfigUseCase.getUnsafeAppConfigFlow()
            .asObservable(backgroundDispatcher)
            .firstElement()
            .flatMapCompletable { Completable.complete() }
            .doOnComplete { log("DB state checked") }
            .onErrorResumeNext { error ->
                if (incorrectDbStateRegex.containsMatchIn(error.message ?: "")) {
                    // For example, the message "Cursor returned more than 1 row" matches, so app
                    // data is cleared through onLogout, and a failure of onLogout is ignored. A
                    // null message is matched as "" and goes to the else branch.
                    log("DB state is incorrect. Trying to clear App data...", error)

                    cleanUpManager.onLogout()
                        .onErrorComplete()
                } else {
                    // Any other error counts as a passed check and does not stop the chain.
                    log("DB state checked")
                    Completable.complete()
                }
            }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        doPreliminaryTasks(isLaunchFromApp)
    }

    private fun doPreliminaryTasks(isLaunchFromApp: Boolean) {
        // Launches from within the app skip the endpoints check and the progress resets.
        val preliminaryTaksCompletable = if (isLaunchFromApp) {
            Completable.concatArray(
                getCheckDbStateCompletable(),
                getRefreshAppConfigCompletable(),
                getClearCookiesCompletable(),
                getSetPreliminaryTasksCompletable(true)
            )
        } else {
            // The endpoints step has no onErrorComplete. If it fails, the chain ends there and the
            // remaining steps, including writing true, do not run.
            Completable.concatArray(
                getCheckDbStateCompletable(),
                endpointsInteractor.getEndpointsCheckCompletable()
                    .doOnComplete {
                        log("Endpoints were refreshed")
                    },
                getResetScenesProgressCompletable(),
                getResetZWaveDevicesProgressCompletable(),
                getRefreshAppConfigCompletable(),
                getClearCookiesCompletable(),
                getSetPreliminaryTasksCompletable(true)
            )
        }

        autoSubscribe(
            preliminaryTaksCompletable
                .subscribeOn(ioThread)
                .doOnTerminate {
                    // doOnTerminate fires on both completion and error, so the view is told the
                    // tasks finished either way.
                    viewState.preliminaryTasksFinished()
                },
            {
                log("preliminary tasks success")
            },
            {
                log("preliminary tasks error", it)
            }
        )
    }

    /**
     * commit() is the blocking preferences write, so the flag is stored before this step
     * completes. This step is not guarded by onErrorComplete.
     */
    private fun getSetPreliminaryTasksCompletable(isComplete: Boolean): Completable {
        return Completable.fromCallable {
            preferences.edit().apply {
                putBoolean(KEY_PRELIMINARY_TASKS_COMPLETE, isComplete)
                commit()
            }
        }
    }
}
