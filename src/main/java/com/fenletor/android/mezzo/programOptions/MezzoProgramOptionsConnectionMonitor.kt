/*
 * Treats an online client connection as readiness, offered both as a current snapshot and as a
 * stream.
 */
package com.fenletor.android.mezzo.programOptions

import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

class MezzoProgramOptionsConnectionMonitor(
    private val clientProvider: ClientProvider,
) : ProgramOptionsConnectionMonitor {

    override fun isReady(): Boolean = clientProvider.state == ConnectionState.ONLINE

    /**
     * Uses the second element of each published pair as the state, and drops repeated values so
     * collectors see only changes.
     */
    override val readiness: Flow<Boolean> =
        clientProvider.connectionPublishSubject
            .map { it.second == ConnectionState.ONLINE }
            .distinctUntilChanged()
            .asFlow()
}
