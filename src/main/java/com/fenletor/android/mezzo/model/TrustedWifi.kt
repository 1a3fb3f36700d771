package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.utils.HubManager
import nl.qbusict.cupboard.annotation.Column

/**
 * Model class representing local [DbModel] cache of trusted Wifi.
 *
 * Also, this class contains helper methods working with [cupboard] DB instance.
 */
data class TrustedWifi (
    @Column("name")
    var name: String,

    @Column("unit_id")
    var mezzoId: Long = HubManager.requireHub().id
) : DbModel<TrustedWifi>() {

    /**
     * Even this constructor reads HubManager.requireHub().id, so Cupboard can only create
     * instances while a hub is available.
     */
    @Suppress("unused")
    @Deprecated("For Cupboard DB framework only")
    constructor() : this("", HubManager.requireHub().id)

    override fun getEntityClass(): Class<TrustedWifi> = TrustedWifi::class.java

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS

    companion object {

        /**
         * Matches unit_id against the given number and removes every trusted Wifi row that has it.
         */
        fun deleteAll(mezzoNumber: Int) {
            cupboard.delete(MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS, "unit_id = ?", mezzoNumber.toString())
        }
    }
}
