/*
 * Holds the latest location and address as StateFlows that consumers collect through read-only
 * views. The location is null until setLocation is called.
 */
package com.fenletor.android.mezzo.mvi.useCase

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyHealthLocationUseCase {
    private val _locationFlow = MutableStateFlow<Location?>(null)
    val locationFlow: StateFlow<Location?> = _locationFlow.asStateFlow()

    private val _addressFlow = MutableStateFlow<String>("")
    val addressFlow: StateFlow<String> = _addressFlow.asStateFlow()

    /**
     * emit on a MutableStateFlow does not suspend, and a value equal to the current one does not
     * notify collectors.
     */
    suspend fun setLocation(location: Location?) {
        _locationFlow.emit(location)
    }

    suspend fun setAddress(address: String) {
        _addressFlow.emit(address)
    }
}
