/*
 * Backs a screen for reordering devices: it loads the list once on creation, keeps that order as a
 * baseline and applies each swap action directly to the list held in the state. Back and save
 * actions compare the current list with the baseline, so an unchanged order simply leaves the
 * screen. With changes, back asks for a warning dialog, while save numbers the devices and writes
 * them through the repository. Exits, warnings and errors go out as one-time effects rather than
 * through the observable state.
 */
package com.fenletor.android.mezzo.devicesList.sorting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice
import com.fenletor.android.mezzo.devicesList.sorting.useCase.DevicesSortingRepository
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicesSortingViewModel(
  private val repository: DevicesSortingRepository,
  private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel(), ILoggable {

  private val _state = MutableStateFlow(
    DevicesSortingState(
      isProgress = false,
      devices = emptyList()
    )
  )
  val state: StateFlow<DevicesSortingState> = _state.asStateFlow()

  /**
   * The default capacity is rendezvous, so each send suspends until the screen collects the
   * effect.
   */
  private val _effect = Channel<DevicesSortingOneTimeEffect>()
  val effect: Flow<DevicesSortingOneTimeEffect> = _effect.receiveAsFlow()

  /**
   * The state holds a new list of element copies, so swaps and position writes never reach this
   * baseline.
   */
  private var startDevicesOrder: List<SortedDevice> = emptyList()

  init {
    viewModelScope.launch(backgroundDispatcher) {
      startDevicesOrder = repository.getDevices()

      _state.update { state ->
        state.copy(
          devices = startDevicesOrder.map { it.copy() },
        )
      }
    }
  }

  /**
   * The comparison depends on order: swapping items 0 and 2 of [A, B, C] gives true, and swapping
   * them back gives false again.
   */
  private fun isOrderChanged(): Boolean {
    return startDevicesOrder != _state.value.devices
  }

  fun processAction(action: DevicesSortingAction) {
    viewModelScope.launch(backgroundDispatcher) {
      when (action) {
        is DevicesSortingAction.SetDeviceOrder -> {
          // The current list is reordered in place; no new state is emitted
          Collections.swap(_state.value.devices, action.from, action.to)
        }
        is DevicesSortingAction.OnBackPressedClicked -> {
          if (isOrderChanged()) {
            _effect.send(DevicesSortingOneTimeEffect.ShowWarningDialog)
          } else {
            _effect.send(DevicesSortingOneTimeEffect.LeaveTheScreen)
          }
        }
        is DevicesSortingAction.SaveDevicesOrder -> {
          if (isOrderChanged()) {
            saveNewDevicesOrder(_state.value.devices)
          } else {
            _effect.send(DevicesSortingOneTimeEffect.LeaveTheScreen)
          }
        }
      }
    }
  }

  private suspend fun saveNewDevicesOrder(devices: List<SortedDevice>) {
    _state.update { state ->
      state.copy(
        isProgress = true,
      )
    }

    // Positions are one-based: three devices get 1, 2 and 3 in their current order.
    devices.forEachIndexed { index, device -> device.position = index + 1 }

    val result = repository.setDevicesPositions(devices)

    if (result is Result.Success) {
      _state.update { state ->
        state.copy(
          isProgress = false,
        )
      }

      _effect.send(DevicesSortingOneTimeEffect.LeaveTheScreen)
    }
    // The failure path logs the exception, clears the progress flag and asks the screen to show an
    // error.
    result.exceptionOrNull()?.let {
      log("Set devices position error", it)

      _state.update { state ->
        state.copy(
          isProgress = false,
        )
      }
      _effect.send(DevicesSortingOneTimeEffect.ShowErrorMessage)
    }
  }
}
