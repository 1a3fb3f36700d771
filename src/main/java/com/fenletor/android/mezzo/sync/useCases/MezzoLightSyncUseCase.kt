/*
 * Declares the entry point for MezzoLight synchronisation, which takes no arguments.
 */
package com.fenletor.android.mezzo.sync.useCases

interface MezzoLightSyncUseCase {

    fun syncMezzoLight()

}
