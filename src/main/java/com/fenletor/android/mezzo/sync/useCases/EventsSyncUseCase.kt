/*
 * Declares one operation that refreshes the stored events configuration.
 */
package com.fenletor.android.mezzo.sync.useCases

interface EventsSyncUseCase {

    fun refreshEventsConfig()

}
