/*
 * Adds no behaviour of its own: it hands its repository, dispatcher and connection monitor
 * straight to ProgramOptionsViewModel.
 */
package com.fenletor.android.mezzo.programOptions

import kotlinx.coroutines.CoroutineDispatcher

class AlarmReportingViewModel(
    repository: ProgramOptionsRepository,
    dispatcher: CoroutineDispatcher,
    connectionMonitor: ProgramOptionsConnectionMonitor,
) : ProgramOptionsViewModel(
    repository,
    dispatcher,
    connectionMonitor,
)
