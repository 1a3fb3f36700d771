/*
 * Drives the screen for editing one user: it merges the user record, the signed-in user and the
 * current hub into a single screen state, and turns UI actions into repository calls plus one-shot
 * side effects. At construction two collectors start side by side, one for the edited user and one
 * for the hub, and either can clear the loading flag. Every action runs in its own coroutine and
 * reads the user from the latest state snapshot, so actions are not serialized and two saves can
 * overlap. Save, avatar, role and delete raise isSaving around their repository call, and each
 * failure is logged and sent as an error effect.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sharedCore.utils.ImageCompressor
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EditUserViewModel(
    private val repository: UsersRepository,
    private val modelId: String,
    private val contentResolver: ContentResolver,
    private val mezzoStorage: MezzoStorage,
) : ViewModel() {

    /**
     * Starts in the loading state, and the first non-null emission from either init collector
     * clears the flag.
     */
    private val _screenState = MutableStateFlow(EditUserScreenState(isLoading = true))
    val screenState: StateFlow<EditUserScreenState> = _screenState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends the action until the UI collects
     * it, and receiveAsFlow hands each effect to only one collector.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Defaults to true until the hub flow emits, so a pin fetched before the hub arrives is still
     * stripped of leading zeros.
     */
    private var isNCentral = true

    init {
        subscribeToHubSsid()

        viewModelScope.launch {
            // The signed-in user is read once, before subscribing, and attached to every later
            // emission of the edited user. A null emission is only logged and leaves the previous
            // state in place.
            val currentUser = repository.getCurrentUser()

            repository.loadUser(modelId).collect { model ->
                if (model != null) {
                    _screenState.update {
                        it.copy(isLoading = false, user = model, currentUser = currentUser)
                    }
                } else {
                    Logger.e("User with model id:$modelId is missing in DB")
                }
            }
        }
    }

    /**
     * The returned Job covers only the dispatch coroutine, and for ClickOnGetPin it does not
     * include the pin request, which runs in a separate coroutine.
     */
    fun dispatchAction(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.ClickOnChangePassword -> processChangePassword()
            is Action.ClickOnSave -> updateUser(
                prefMane = action.preferredName,
                firstName = action.firstName,
                lastName = action.lastName,
                middleName = action.middleName,
                email = action.email,
                phoneNumber = action.phoneNumber
            )
            is Action.ChoseType -> changeUserRole(action.type)
            is Action.ChangeAvatar -> processChangeAvatar(action.uri)
            Action.ClickOnChangePin -> processChangePinCode()
            is Action.ClickOnGetPin -> processGetPin()
            Action.ClickOnDelete -> deleteUser()
        }
    }

    private fun subscribeToHubSsid() {
        viewModelScope.launch {
            _screenState.update { it.copy(isLoading = true) }

            // Each emitted hub refreshes both the displayed ssid and the flag used to format pin
            // codes.
            mezzoStorage.fetchCurrentHub().collect { hub ->
                if (hub != null) {
                    isNCentral = hub.isNCentral
                    _screenState.update { it.copy(isLoading = false, ssid = hub.ssid) }
                } else {
                    Logger.e("Current hub is missing")
                }
            }
        }
    }

    private suspend fun processChangePassword() {
        val sphereId = screenState.value.user?.sphereUserId
        val modelId = screenState.value.user?.modelId

        // Navigation needs both ids, so a missing user or a missing id gives the same "User not
        // found" error.
        if (sphereId != null && modelId != null) {
            _sideEffect.send(SideEffect.NavigateToChangePassword(sphereId, modelId))
        } else {
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
        }
    }

    private suspend fun processChangePinCode() {
        val sphereId = screenState.value.user?.sphereUserId

        if (sphereId != null) {
            _sideEffect.send(SideEffect.NavigateToChangePinCode(sphereId))
        } else {
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
        }
    }

    private fun processGetPin() {
        // Launched straight in viewModelScope rather than as a child of the dispatch coroutine, so
        // it keeps running after the caller's Job has completed.
        viewModelScope.launch {
            val user = screenState.value.user
            if (user == null) {
                Logger.e("User not found")
                _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
                return@launch
            }

            val result = repository.getPinCode(user.sphereUserId)

            if (result is Result.Success) {
                _sideEffect.send(SideEffect.ShowPinCode(preparePinCodeForUser(result.result)))
            }

            // Success and failure are checked on their own, and a failure is reported through
            // exceptionOrNull.
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger.e("Get pin error", error)
                _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
            }
        }
    }

    private suspend fun updateUser(
        prefMane: String,
        firstName: String,
        lastName: String,
        middleName: String,
        email: String,
        phoneNumber: String
    ) {
        // The saving flag is raised before anything else, so the UI can show progress during the
        // whole update.
        _screenState.emit(
            screenState.value.copy(isSaving = true)
        )

        val oldEmail = screenState.value.user?.email
        // The edited copy goes into state before the repository call, so the form keeps the new
        // values even if the update fails, until the loadUser collector emits again.
        val user = _screenState.value.user?.copy(
            preferredName = prefMane,
            phoneNumber = phoneNumber,
            email = email,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName
        )
        _screenState.emit(
            screenState.value.copy(user = user)
        )

        if (user == null) {
            _screenState.emit(screenState.value.copy(isSaving = false))
            return
        }

        // Reached only when a user is loaded, and it throws IllegalStateException if that user's
        // email was null. The previous email is passed with the edited user.
        val emailParam = checkNotNull(oldEmail)

        val result = repository.update(user, emailParam)
        if (result is Result.Success) {
            // The confirmation popup appears only when the update succeeded and the email really
            // changed, for example "a@x" edited to "b@x".
            if (user.email != oldEmail) {
                _sideEffect.send(
                    SideEffect.ShowPopupInfo(
                        R.string.my_users_email_confirmation_message
                    )
                )
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Update user error", error)
            _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
        }

        // Cleared on both success and failure once a user exists.
        _screenState.emit(
            screenState.value.copy(isSaving = false)
        )
    }

    private suspend fun processChangeAvatar(uri: Uri) {
        _screenState.emit(screenState.value.copy(isSaving = true))
        val user = screenState.value.user

        if (user == null) {
            _screenState.emit(screenState.value.copy(isSaving = false))
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
            return
        }

        // Reading and compressing happen on the IO dispatcher. If openInputStream returns null,
        // compressedImage is null and the "Can't get image" error is sent, and use closes the
        // stream after compression.
        val compressedImage = withContext(Dispatchers.IO) {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                ImageCompressor.compressToFitLimit(inputStream)
            }
        }

        if (compressedImage != null) {
            // A null last path segment becomes the literal text "null" through Kotlin's nullable
            // toString.
            val fileName = uri.lastPathSegment.toString()

            val result = repository.changeAvatar(user, compressedImage, fileName)
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger.e("Change user avatar error", error)
                _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
            }
        } else {
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("Can't get image")))
        }
        _screenState.emit(screenState.value.copy(isSaving = false))
    }

    private suspend fun deleteUser() {
        val user = screenState.value.user

        if (user == null) {
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
            return
        }

        // isSaving is reset only on failure, because a successful delete navigates away from the
        // screen.
        _screenState.emit(screenState.value.copy(isSaving = true))

        val result = repository.delete(user)

        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Delete user error", error)
            _screenState.emit(screenState.value.copy(isSaving = false))
            _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
        }

        if (result is Result.Success) {
            _sideEffect.send(SideEffect.NavigateToUsersList)
        }
    }

    private suspend fun changeUserRole(userType: UserType) {
        val user = screenState.value.user
        val currentUser = screenState.value.currentUser

        if (user == null || currentUser == null) {
            _sideEffect.send(SideEffect.Error(UiText.DynamicString("User not found")))
            return
        }

        _screenState.emit(screenState.value.copy(isSaving = true))

        // The signed-in user's sphere id is sent along with the target user and the new type.
        val result = repository.changeRole(user, userType, currentUser.sphereUserId)

        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Change user role error", error)
            _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
        }

        _screenState.emit(screenState.value.copy(isSaving = false))
    }

    // nCentral hubs show the pin code without leading zeros
    private fun preparePinCodeForUser(rawCode: String): String {
        // With isNCentral, "00420" becomes "420" and "0000" becomes an empty string, and without
        // it the raw code is returned unchanged.
        var pin = rawCode
        if (isNCentral) {
            while (pin.startsWith("0")) {
                pin = pin.removePrefix("0")
            }
        }
        return pin
    }
}
