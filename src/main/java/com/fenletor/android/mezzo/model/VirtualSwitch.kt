/*
 * Maps a virtual switch row (mezzo_id, switch number, off flag) to the Cupboard content provider.
 * Companion helpers read or delete rows at the virtual-switch content URI, filtered by mezzo_id.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider

import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column

data class VirtualSwitch(
        @field:Column("mezzo_id")
        var mezzoId: Int,

        @field:Column("number")
        var number: Int,

        @field:Column("is_off")
        var isOff: Boolean
): DbModel<VirtualSwitch>() {

    companion object {
        private val uri = MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH
        /**
         * Built anew on every access, so each query starts from a builder that carries no earlier
         * selection.
         */
        private val query: ProviderCompartment.QueryBuilder<VirtualSwitch>
            get() {
                return cupboard.query(MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH, VirtualSwitch::class.java)
            }

        /**
         * Returns every row whose mezzo_id equals the argument; the Int is passed as a string
         * selection argument, so 7 becomes "7".
         */
        fun getAll(mezzoId: Int): List<VirtualSwitch> {
            return query.withSelection(
                    "mezzo_id = ?", "$mezzoId").list()
        }

        fun deleteAll(mezzoId: Int) {
            cupboard.delete(MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH, "mezzo_id = ?", "$mezzoId")
        }

        /**
         * Matches both columns and returns the first matching row, or null when there is none;
         * both Long values are passed as strings in the same way.
         */
        fun byNumberAndSpecifiedHub(hubModelId: Long, number: Long): VirtualSwitch? {
            return query.withSelection(
                    "mezzo_id = ? AND number = ?", "$hubModelId", "$number").get()
        }
    }

    /**
     * The placeholder values -1, -1 and true let Cupboard create an instance before it fills the
     * fields.
     */
    @Deprecated("For Cupboard framework only")
    constructor(): this(-1, -1, true)

    override fun getTableUri(): Uri = uri

    override fun getEntityClass(): Class<VirtualSwitch> = VirtualSwitch::class.java

}
