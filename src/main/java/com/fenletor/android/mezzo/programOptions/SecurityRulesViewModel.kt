/*
 * Exposes the shared options view model as a security-rules type, passing repository, dispatcher
 * and connection monitor through unchanged.
 */
package com.fenletor.android.mezzo.programOptions

import kotlinx.coroutines.CoroutineDispatcher

class SecurityRulesViewModel(
    repository: ProgramOptionsRepository,
    dispatcher: CoroutineDispatcher,
    connectionMonitor: ProgramOptionsConnectionMonitor,
) : ProgramOptionsViewModel(
    repository = repository,
    dispatcher = dispatcher,
    connectionMonitor = connectionMonitor,
)
