/*
 * Declares the single entry point for synchronising virtual switches.
 */
package com.fenletor.android.mezzo.sync.useCases

interface VirtualSwitchesSyncUseCase {

    fun syncVirtualSwitches()

}
