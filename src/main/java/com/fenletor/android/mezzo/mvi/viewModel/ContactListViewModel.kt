/*
 * Holds the contact-list screen state and sends one-off UI effects, both driven by the contacts
 * interactor. On creation it starts a sync and subscribes to the interactor's contact flow; each
 * emitted list is mapped to UI models and clears the loading flag. UI actions arrive through
 * processAction, and each runs in its own coroutine on the injected dispatcher, so several
 * operations can overlap on the same isLoading flag. Failures other than cancellation are caught
 * into a Result and turned into a message effect, and sync failures are only logged.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.IGuiConfigurationProvider
import com.fenletor.android.mezzo.configuration.configurationProvider
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.mvi.mvi.ContactListAction
import com.fenletor.android.mezzo.mvi.mvi.ContactListEffect
import com.fenletor.android.mezzo.mvi.mvi.ContactListState
import com.fenletor.android.mezzo.mvi.mvi.ContactUiModel
import com.fenletor.android.mezzo.mvp.model.contacts.error.ContactParseException
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.isNotNullOrBlank
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: IContactsInteractor
) : ViewModel(), ILoggable {

    /**
     * Starts with no contacts and isLoading true, so the screen shows loading until the first flow
     * emission or a finished operation clears the flag.
     */
    private val _screenState =
        MutableStateFlow(ContactListState(emptyList(), true))
    internal val screenState: StateFlow<ContactListState> = _screenState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends the operation until a collector
     * takes the effect. receiveAsFlow gives each effect to one collector only and does not replay
     * it.
     */
    private val _effect = Channel<ContactListEffect>()
    val effect = _effect.receiveAsFlow()

    init {
        // Sync and the flow subscription run as separate coroutines, so a slow sync does not delay
        // showing the contacts already stored.
        viewModelScope.launch(dispatcher) {
            sync()
        }
        viewModelScope.launch(dispatcher) {
            // After catch handles an upstream error the flow completes, so the list stops updating
            // for the life of this view model.
            interactor.getContactListFlow()
                .catch { log("Get contact list flow error", it) }
                .collect { contacts ->
                    _screenState.update { state ->
                        state.copy(contacts = contacts.map { it.toUiModel() }, isLoading = false)
                    }
                }
        }
    }

    /**
     * Returns at once: the action runs in a new coroutine, and actions sent in quick succession
     * may finish in any order.
     */
    fun processAction(action: ContactListAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ContactListAction.AddContact -> addContact(action.name, action.phoneNumber)
                is ContactListAction.AddContactByUri -> addContactByUri(action.contactUri)
                is ContactListAction.DeleteContact -> deleteContact(action.contact)
                is ContactListAction.EditContact -> editContact(action.contact)
                ContactListAction.Sync -> sync()
            }
        }
    }

    /**
     * The name must be non-blank and 2 to 20 characters long, because the upper bound 21 is
     * excluded. For example, "A" fails and "Al" passes. The phone number must be non-blank and at
     * least 8 characters; no digit check is made.
     */
    fun isUserDataValid(name: String, phoneNumber: String): Boolean {
        return name.isNotNullOrBlank() &&
                name.length in 2 until 21 &&
                phoneNumber.isNotNullOrBlank() &&
                phoneNumber.length >= 8
    }

    /**
     * Reads the configuration on every call, so a change takes effect on the next operation.
     */
    fun isAppSmartlink(): Boolean =
        configurationProvider.guiConfiguration.appConfiguration ==
                IGuiConfigurationProvider.AppConfiguration.SMARTLINK

    private suspend fun addContact(name: String, phoneNumber: String) {
        log("Try to add contact:[name:$name, phoneNumber:$phoneNumber]")
        _screenState.update { state -> state.copy(isLoading = true) }
        // The add, edit and delete operations all follow this pattern: set loading, call the
        // interactor, wrap the outcome in a Result, send effects, then clear loading.
        val result: Result<Unit> = try {
            interactor.addContact(name, phoneNumber)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that clearing viewModelScope stops the coroutine instead
            // of showing the cancellation as an error message.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        // Only a successful add asks for SMS permission, and never under the SMARTLINK
        // configuration.
        if (result is Result.Success && !isAppSmartlink()) {
            _effect.send(ContactListEffect.RequestSmsPermission)
        }
        result.exceptionOrNull()?.let { th ->
            val message =
                UiText.fromThrowable(th, R.string.error_cant_add_contact)
            _effect.send(ContactListEffect.ShowMessage(message))
        }
        _screenState.update { state -> state.copy(isLoading = false) }
    }

    private suspend fun addContactByUri(uri: Uri) {
        log("Try to add contact by uri$uri")
        _screenState.update { state -> state.copy(isLoading = true) }
        val result: Result<Unit> = try {
            interactor.addContact(uri)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success && !isAppSmartlink()) {
            _effect.send(ContactListEffect.RequestSmsPermission)
        }
        // A ContactParseException carries the contact's name and its candidate phone numbers.
        // Instead of an error message, the user gets a dialog to pick one of those numbers.
        result.exceptionOrNull()?.let { th ->
            if (th is ContactParseException) {
                _effect.send(
                    ContactListEffect.ShowNumberChoiceDialog(
                        th.name,
                        th.phoneNumbers
                    )
                )
            } else {
                val message =
                    UiText.fromThrowable(th, R.string.error_cant_add_contact)
                _effect.send(ContactListEffect.ShowMessage(message))
            }
        }
        _screenState.update { state -> state.copy(isLoading = false) }
    }

    private suspend fun deleteContact(contact: ContactUiModel) {
        log("Try to delete contact:$contact")
        _screenState.update { state -> state.copy(isLoading = true) }
        val result: Result<Unit> = try {
            interactor.deleteContact(contact.id)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        // Unlike add and edit, a successful delete sends no permission request.
        result.exceptionOrNull()?.let { th ->
            val message =
                UiText.fromThrowable(th, R.string.error_cant_delete_contact)
            _effect.send(ContactListEffect.ShowMessage(message))
        }
        _screenState.update { state -> state.copy(isLoading = false) }
    }

    private suspend fun editContact(contact: ContactUiModel) {
        log("Try to edit contact:$contact")
        _screenState.update { state -> state.copy(isLoading = true) }
        val result: Result<Unit> = try {
            interactor.editContact(
                contact.id,
                contact.name,
                contact.phoneNumber
            )
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success && !isAppSmartlink()) {
            _effect.send(ContactListEffect.RequestSmsPermission)
        }
        result.exceptionOrNull()?.let { th ->
            val message =
                UiText.fromThrowable(th, R.string.error_cant_update_contact)
            _effect.send(ContactListEffect.ShowMessage(message))
        }
        _screenState.update { state -> state.copy(isLoading = false) }
    }

    /**
     * Not a suspend function: the interactor call blocks the dispatcher thread it runs on. A
     * failure is only logged and never reaches the user as an effect.
     */
    private fun sync() {
        _screenState.update { state -> state.copy(isLoading = true) }
        val result: Result<Unit> = try {
            interactor.syncContacts()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { th ->
            log("Sync contacts error", th)
        }
        _screenState.update { state -> state.copy(isLoading = false) }
    }

    /**
     * Keeps only id, name and phone number for the UI; editContact sends these same three fields
     * back to the interactor.
     */
    private fun Contact.toUiModel() =
        ContactUiModel(id, name, phoneNumber)
}
