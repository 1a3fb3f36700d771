/*
 * Drives the change-PIN screen. The view dispatches ClickOnSave, the PIN is left-padded with zeros
 * to eight digits and sent to the repository for this user, and the outcome comes back as a
 * one-shot side effect. Screen state exposes a progress flag and whether the hub is central, and
 * the hub check is looked up once at creation.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.interfaces.IHubType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChangePinCodeViewModel(
  private val repository: UsersRepository,
  private val sphereUserId: Int,
  private val hubType: IHubType,
) : ViewModel() {
  private val _screenState: MutableStateFlow<ScreenState> =
    MutableStateFlow(ScreenState(isInProgress = false, isNCentral = true))
  val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

  /**
   * This is a rendezvous channel: send suspends until the view collects, so each effect is
   * delivered once and never replayed.
   */
  private val _sideEffect: Channel<SideEffect> = Channel()
  val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

  init {
    // Runs the hub-type query on the IO dispatcher, off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
      _screenState.update {
        it.copy(isNCentral = hubType.isNessCentral())
      }
    }
  }

  internal fun dispatchAction(action: Action) {
    when (action) {
      is Action.ClickOnSave -> {
        processChangePin(action.newPin)
      }
    }
  }

  private fun processChangePin(newPin: String) {
    viewModelScope.launch {
      _screenState.update {
        it.copy(isInProgress = true)
      }
      val pinCode =  setRightPinCodeLength(newPin)
      val result = repository.changePinCode(sphereUserId, pinCode)
      // On failure, progress is cleared before the error is sent. On success it stays set while
      // the screen navigates away.
      result.exceptionOrNull()?.let {
        Logger.e("Change pin error", it)
        _screenState.update {
          it.copy(isInProgress = false)
        }
        _sideEffect.send(SideEffect.Error(UiText.fromThrowable(it)))
      }
      if (result is Result.Success<*>) {
        _sideEffect.send(SideEffect.NavigateToEditUser)
      }
    }
  }

  // Pads the PIN with leading zeros up to PIN_CODE_LENGTH
  private fun setRightPinCodeLength(pinCode: String): String {
    var result = pinCode
    // For example, "1234" becomes "00001234", and input of eight or more characters is left
    // unchanged.
    while (result.length < PIN_CODE_LENGTH) {
      result = "0$result"
    }
    return result
  }

  companion object {
    const val PIN_CODE_LENGTH = 8
  }
}
