/*
 * Describes a user record that Gson can fill from JSON and Cupboard can store as a row, with each
 * property mapped to a column by its @Column name. The base class DbModel learns which
 * content-provider table and entity class to use from getTableUri and getEntityClass.
 */
package com.fenletor.android.mezzo.api.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.feature.users.storage.MezzoUserType
import com.fenletor.android.mezzo.model.DbModel
import nl.qbusict.cupboard.annotation.Column

class SphereUser() : DbModel<SphereUser>() {
    @Column("preferred_name")
    var preferredName: String = ""
    @Column("phone_number")
    var phoneNumber: String = ""
    @Column("email")
    var email: String = ""
    @Column("first_name")
    var firstName: String = ""
    @Column("last_name")
    var lastName: String = ""
    @Column("type")
    var userType: MezzoUserType? = MezzoUserType.UNKNOWN
    /**
     * The JSON key "id" fills this property, while the database column is named user_id.
     */
    @SerializedName("id")
    @Column("user_id")
    var userId: Long? = null
    @Column("avatar")
    var avatar: String? = null
    @Column("middle_name")
    var middleName: String? = null
    @Column("is_current")
    var isCurrent: Boolean = false
    @Column("unit_user_id")
    var unitUserId: Int? = null
    /**
     * Defaults to USER_WITHOUT_HUB_MEZZO_ID (-1) until a value is assigned.
     */
    @Column("mezzo_id")
    var mezzoId: Long = USER_WITHOUT_HUB_MEZZO_ID

    /**
     * Runs the empty primary constructor first, then overwrites every property; middleName and
     * userType are non-null here even though their properties allow null.
     */
    constructor(userId: Long?, preferredName: String, phoneNumber: String,
                email: String, firstName: String,
                lastName: String, avatar: String?,
                middleName: String, userType: MezzoUserType,
                isCurrent: Boolean, unitUserId: Int?, mezzoId: Long
    ) : this() {
        this.userId = userId
        this.preferredName = preferredName
        this.phoneNumber = phoneNumber
        this.email = email
        this.firstName = firstName
        this.lastName = lastName
        this.avatar = avatar
        this.middleName = middleName
        this.userType = userType
        this.isCurrent = isCurrent
        this.unitUserId = unitUserId
        this.mezzoId = mezzoId
    }

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_SPHERE_USER

    override fun getEntityClass(): Class<SphereUser> = SphereUser::class.java

    companion object {
        const val USER_WITHOUT_HUB_MEZZO_ID: Long = -1L
    }
}
