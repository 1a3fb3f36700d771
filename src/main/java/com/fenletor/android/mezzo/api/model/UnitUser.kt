/*
 * Defines a user row whose properties map to columns through Cupboard annotations, and which
 * supplies its entity class and content provider URI to the DbModel base. Three constructors
 * accept the role as a UserType, a spec string or an integer, and convert the last two through
 * UserType lookups. Each of them first delegates to the no-argument constructor, so fields start
 * at their defaults (-1, empty strings, NO_ACCESS) before being overwritten.
 */
package com.fenletor.android.mezzo.api.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.types.UserType

class UnitUser: DbModel<UnitUser> {

    constructor(){}

    /**
     * The Kotlin property is called number but is stored in the id column, so queries must use
     * "id".
     */
    @nl.qbusict.cupboard.annotation.Column("id")
    var number: Long = -1

    @nl.qbusict.cupboard.annotation.Column("name")
    var name: String = ""

    @nl.qbusict.cupboard.annotation.Column("role")
    var role: UserType = UserType.NO_ACCESS

    @nl.qbusict.cupboard.annotation.Column("code")
    var code: String = ""

    constructor(number: Long, name: String, role: String, code: String) : this() {
        this.number = number
        this.name = name
        // Text roles are resolved by UserType.getBySpec, so what an unrecognised string yields is
        // decided there, not here.
        this.role = UserType.getBySpec(role)
        this.code = code
    }

    constructor(number: Long, name: String, role: UserType, code: String) : this() {
        this.number = number
        this.name = name
        this.role = role
        this.code = code
    }

    constructor(number: Long, name: String, role: Int, code: String) : this() {
        this.number = number
        this.name = name
        // Integer roles go through a separate lookup, getByWirelessOption, rather than getBySpec.
        this.role = UserType.getByWirelessOption(role)
        this.code = code
    }

    override fun getEntityClass(): Class<UnitUser> {
        return UnitUser::class.java
    }

    fun isAdmin(): Boolean{
        return role === UserType.ADMIN
    }

    fun isSubAdmin(): Boolean{
        return role === UserType.SUB_ADMIN
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_UNIT_USER
    }

    companion object {
        const val ROLE_ADMIN = "admin"
        const val ROLE_SUB_ADMIN = "sub_admin"
        const val ROLE_FAMILY = "family"
        const val ROLE_GUEST = "guest"
    }

}
