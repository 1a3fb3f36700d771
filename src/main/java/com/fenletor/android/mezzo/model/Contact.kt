package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.api.request.ContactRequest
import com.fenletor.android.mezzo.db.MezzoContentProvider
import nl.qbusict.cupboard.annotation.Column

/**
 * Model class representing local [DbModel] cache of an emergency contact; sphereId is its id in
 * the cloud.
 */
class Contact(
    @Column("name") var name: String = "",
    @Column("phone") var phoneNumber: String = "",
    @Column("email") var email: String? = null,
    @Column("address") var address: String? = null,
) : DbModel<Contact>() {

    @Column("sphereId")
    var sphereId: Long? = null

    /** A copy that keeps the row id and sphereId, so saving it updates the same contact. */
    fun copy(): Contact = Contact(name, phoneNumber, email, address).also {
        it.id = id
        it.sphereId = sphereId
    }

    fun toRequest() = ContactRequest(name, phoneNumber, sphereId?.toInt(), email, address)

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_CONTACTS

    override fun getEntityClass(): Class<Contact> = Contact::class.java
}
