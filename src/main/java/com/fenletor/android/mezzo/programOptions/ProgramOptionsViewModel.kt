/*
 * Drives an options screen by turning a repository's screen state, together with connection
 * readiness, into UI state, and by sending user actions to repository calls. Two collectors
 * started at creation write to the same state flow: one rebuilds it whenever readiness changes,
 * the other whenever the repository state changes, keeping the last readiness flag. Repository
 * operations run in viewModelScope on the injected dispatcher. Each kind of operation is guarded
 * so that a repeat request is dropped while its previous job is still active. Submit emits a
 * one-shot message effect once the repository call returns.
 */
package com.fenletor.android.mezzo.programOptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ProgramOptionsViewModel(
    internal val repository: ProgramOptionsRepository,
    private val dispatcher: CoroutineDispatcher,
    private val connectionMonitor: ProgramOptionsConnectionMonitor,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        repository.state.value.toUiState(connectionMonitor.isReady())
    )
    val state: StateFlow<ProgramOptionsUiState> = mutableState.asStateFlow()

    /**
     * There is no replay, so a message emitted while nothing collects is lost. The one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    private val mutableEffects = MutableSharedFlow<ProgramOptionsEffect>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val effects: SharedFlow<ProgramOptionsEffect> = mutableEffects.asSharedFlow()

    /**
     * Jobs are keyed by row number, so different rows can retry at the same time. A second request
     * for a row that is already retrying is ignored.
     */
    private val retryJobs = mutableMapOf<Int, Job>()

    private var loadJob: Job? = null
    private var submitJob: Job? = null
    private var continueJob: Job? = null

    init {
        viewModelScope.launch(dispatcher) {
            connectionMonitor.readiness.collect { isReady ->
                mutableState.value = repository.state.value.toUiState(isReady)
            }
        }
        viewModelScope.launch(dispatcher) {
            // Repository updates carry no readiness, so the flag already in the UI state is
            // reused.
            repository.state.collect { screenState ->
                mutableState.value = screenState.toUiState(
                    isTransportReady = mutableState.value.isTransportReady,
                )
            }
        }
        // The load starts at creation, so an InitialLoad action that arrives while that job is
        // active does nothing.
        load()
    }

    fun processAction(action: ProgramOptionsAction) {
        when (action) {
            ProgramOptionsAction.InitialLoad,
            ProgramOptionsAction.PullRefresh,
            ProgramOptionsAction.RetryCollection -> load()
            is ProgramOptionsAction.RowRefresh -> retry(action.number)
            is ProgramOptionsAction.Edit -> repository.edit(action.number, action.value)
            ProgramOptionsAction.Reset -> repository.reset()
            ProgramOptionsAction.Defaults -> repository.stageDefaults()
            ProgramOptionsAction.Submit -> submit()
            ProgramOptionsAction.ContinueInterrupted -> continueInterruptedOperation()
            // Readiness is read directly from the monitor instead of waiting for the readiness
            // flow to emit.
            ProgramOptionsAction.Foregrounded -> updateConnectionReadiness()
        }
    }

    private fun load() {
        if (loadJob?.isActive == true) return
        loadJob = launchOperation { repository.load() }
    }

    private fun retry(number: Int) {
        val activeJob = retryJobs[number]
        if (activeJob?.isActive == true) return
        retryJobs[number] = launchOperation { repository.retry(number) }
    }

    private fun submit() {
        if (submitJob?.isActive == true) return
        submitJob = launchOperation {
            repository.submit()
            mutableEffects.emit(
                ProgramOptionsEffect.ShowMessage(
                    repository.state.value.submitFeedbackMessage(),
                )
            )
        }
    }

    private fun continueInterruptedOperation() {
        if (continueJob?.isActive == true) return
        continueJob = launchOperation { repository.continueInterruptedOperation() }
    }

    private fun updateConnectionReadiness() {
        mutableState.value = repository.state.value.toUiState(connectionMonitor.isReady())
    }

    /**
     * Every job launched here belongs to viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    private fun launchOperation(operation: suspend () -> Unit): Job {
        return viewModelScope.launch(dispatcher) {
            operation()
        }
    }
}
