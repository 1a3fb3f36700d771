/*
 * Syncs stored contacts with a server contact list through SyncByPatchProcessor, using each
 * UserContact directly as the patch.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.ContactsListResponse
import com.fenletor.android.mezzo.api.response.json.contacts.UserContact
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Contact

class ContactsSyncProcessor : SyncByPatchProcessor<Contact, UserContact, Long, ContactsListResponse>() {

    override fun getId(entity: Contact): Long? = entity.id

    override fun getPatchList(response: ContactsListResponse): List<UserContact> {
        return response.list
    }

    /**
     * Overwrites sphereId, name and phone number, so an existing row takes all three values from
     * the matching server contact.
     */
    override fun patchModel(model: Contact, patch: UserContact): Contact {
        model.sphereId = patch.id.toLong()
        model.name = patch.preferredName
        model.phoneNumber = patch.phoneNumber
        return model
    }

    override fun buildModel(patch: UserContact): Contact {
        val contact = Contact()
        contact.sphereId = patch.id.toLong()
        contact.name = patch.preferredName
        contact.phoneNumber = patch.phoneNumber
        return contact
    }

    override fun getEntityUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_CONTACTS
    }

    override fun getEntityClass() = Contact::class.java

    /**
     * Rows and contacts are matched by phone number alone. A changed number therefore matches no
     * existing row, while a changed name still matches.
     */
    override fun compare(model: Contact, patch: UserContact): Boolean {
        return model.phoneNumber == patch.phoneNumber
    }

}
