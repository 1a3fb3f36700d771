/*
 * Represents a user stored for a hub, read and written through the phones content URI. prefName
 * doubles as the name used for replacement.
 */
package com.fenletor.android.mezzo.model.devices

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.IModelName
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.utils.HubManager
import nl.qbusict.cupboard.annotation.Column

class HubUser: DbModel<HubUser>, IModelName {

    companion object {
        const val SPHERE_USER_NAME = "Sphere"
        const val SPHERE_USER_APP_NAME = "System"
    }

    @Column("id_on_hub")
    var idOnHub: Long? = null

    @Column("prefName")
    var prefName: String? = null

    @Column("mezzo_id")
    var mezzoId: Long = 0

    @Column("pin")
    var pin: String? = null

    @Column("role")
    var role: UserType? = null

    /**
     * The no-argument form leaves mezzoId at 0 and every nullable field null.
     */
    constructor()
    constructor(idOnHub: Long, prefName: String, pin: String?, role: UserType?) {
        this.idOnHub = idOnHub
        this.prefName = prefName
        // Ties the user to whichever hub HubManager.requireHub() returns when the constructor
        // runs.
        this.mezzoId = HubManager.requireHub().id
        this.pin = pin
        this.role = role
    }

    override fun getEntityClass(): Class<HubUser> {
        return HubUser::class.java
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_PHONES
    }

    /**
     * This can be null when prefName was never set.
     */
    override fun getNameForReplacement(): String? {
        return prefName
    }

}
