/*
 * Stores string settings per hub, keyed by an integer, in the program options table through
 * Cupboard. The companion's get finds the row for the current hub and key. Its set calls get
 * first, then either saves a new row or changes the value of the one found. When HubManager has no
 * hub, both use -1 as the hub id.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.utils.HubManager
import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column

data class ProgramOption(
    @field:Column("mezzo_id")
    var mezzoId : Long,
    @field:Column("key")
    var key : Int,
    @field:Column("value")
    var value : String
) : DbModel<ProgramOption>() {

    @Deprecated("For Cupboard framework only")
    constructor () : this(0L, 0, "")

    override fun getEntityClass(): Class<ProgramOption> = ProgramOption::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS

    companion object{
        private val query : ProviderCompartment.QueryBuilder<ProgramOption>
        get() = cupboard.query(MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS, ProgramOption::class.java)
        private val currentMezzoId : Long
        get() = HubManager.getHub()?.id ?:-1

        /**
         * Returns null when no row matches this hub and key.
         */
        operator fun get(key: Int) : ProgramOption? {
            return query.withSelection("mezzo_id = ${currentMezzoId} AND key = $key").get()
        }

        /**
         * Reading first means a row found for this hub and key has its value changed and saved,
         * rather than a new object being built beside it.
         */
        operator fun set(key: Int, value : String){
            val option = get(key)
            if (option == null){
                ProgramOption(currentMezzoId, key, value).updateDb()
            } else {
                option.value = value
                option.updateDb()
            }
        }

    }
}
