/*
 * Exposes the shared options view model as an on-board-settings type, passing repository,
 * dispatcher and connection monitor through unchanged.
 */
package com.fenletor.android.mezzo.programOptions

import kotlinx.coroutines.CoroutineDispatcher

class TakeOnBoardSettingsViewModel(
    repository: ProgramOptionsRepository,
    dispatcher: CoroutineDispatcher,
    connectionMonitor: ProgramOptionsConnectionMonitor,
) : ProgramOptionsViewModel(
    repository = repository,
    dispatcher = dispatcher,
    connectionMonitor = connectionMonitor,
)
