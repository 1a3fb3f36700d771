/*
 * Contact list intents: sync, add by name and number or by contact Uri, and edit or delete an
 * existing ContactUiModel.
 */
package com.fenletor.android.mezzo.mvi.mvi

import android.net.Uri

sealed interface ContactListAction {
    object Sync : ContactListAction
    class AddContact(val name: String, val phoneNumber: String) : ContactListAction
    class EditContact(val contact: ContactUiModel) : ContactListAction
    class DeleteContact(val contact: ContactUiModel) : ContactListAction
    class AddContactByUri(val contactUri: Uri) : ContactListAction
}
