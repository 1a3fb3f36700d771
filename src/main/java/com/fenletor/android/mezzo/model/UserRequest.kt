/*
 * Stores one user request as a row in the user request table behind CONTENT_URI_USER_REQUEST. Each
 * row holds the request id, phone, name parts, email, avatar URL and the owning mezzo id.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import nl.qbusict.cupboard.annotation.Column

/**
 * Model class representing local [DbModel] cache of user request data.
 */
data class UserRequest (
        @Column("request_id")
        var request_id: Int,

        @Column("phone_number")
        var phoneNumber: String,

        @Column("first_name")
        var firstName: String,

        @Column("last_name")
        var lastName: String,

        @Column("middle_name")
        var middleName: String,

        @Column("preferred_name")
        var preferredName: String,

        @Column("avatar_url")
        var avatarUrl: String,

        @Column("email")
        var email: String,

        @Column("mezzo_id")
        var mezzoId: Long
) : DbModel<UserRequest>() {

    /**
     * Cupboard builds the object with empty strings, 0 and a mezzoId of -1 before it sets the
     * columns.
     */
    @Suppress("unused")
    @Deprecated("For Cupboard framework only")
    constructor() : this(0, "", "", "", "", "", "", "", -1)

    override fun getEntityClass(): Class<UserRequest> = UserRequest::class.java

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_USER_REQUEST
}
