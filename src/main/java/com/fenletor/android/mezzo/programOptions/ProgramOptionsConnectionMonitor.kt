/*
 * Exposes transport readiness as a current value and as a Flow.
 */
package com.fenletor.android.mezzo.programOptions

import kotlinx.coroutines.flow.Flow

interface ProgramOptionsConnectionMonitor {
    fun isReady(): Boolean
    val readiness: Flow<Boolean>
}
