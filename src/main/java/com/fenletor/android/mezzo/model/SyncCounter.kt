/*
 * Keeps one row per hub, holding one counter for each kind of synced data, read and written
 * through Cupboard. getCounter loads the current hub's row. It then maps the SyncDataType to a
 * column name with getColumn, and that name to a field with getCounterByColumn. updateCounter
 * writes a single column through ContentValues, limited to the current hub's row. The current hub
 * id comes from HubManager, or -1 when there is no hub.
 */
package com.fenletor.android.mezzo.model

import android.content.ContentValues
import android.net.Uri
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.utils.HubManager
import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column

data class SyncCounter(
    @field:Column("mezzo_id")
    var mezzoId : Long,
    @field:Column("rooms")
    var rooms : Int,
    @field:Column("groups")
    var groups : Int,
    @field:Column("hub_users")
    var hubUsers : Int,
    @field:Column("geofences")
    var geofences : Int,
    @field:Column("zwave")
    var zwave : Int,
    @field:Column("wireless")
    var wireless : Int,
    @field:Column("timers")
    var timers : Int,
    @field:Column("scenes")
    var scenes : Int,
    @field:Column("about")
    var about : Int,
    @field:Column("light")
    var light : Int,
    @field:Column("device_state")
    var deviceState : Int,
    @field:Column("virtual_switches")
    var virtualSwitches : Int
) : DbModel<SyncCounter>() {

    @Deprecated("For Cupboard framework only")
    constructor () : this(0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    /**
     * Only the hub id is set, so every counter starts at 0, not DEFAULT_COUNTER_VALUE.
     */
    constructor (id : Long) : this() {
        this.mezzoId = id
    }

    override fun getEntityClass(): Class<SyncCounter> = SyncCounter::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_SYNC_COUNTERS

    companion object {

        /**
         * getCounter returns this when the hub has no row, which keeps it apart from the 0 that a
         * new row holds.
         */
        const val DEFAULT_COUNTER_VALUE = -1

        private val currentMezzoId : Long
        get() {
            return HubManager.getHub()?.id ?:-1
        }

        /**
         * The getter builds a new query builder on each access, so each lookup begins without an
         * earlier selection.
         */
        private val query : ProviderCompartment.QueryBuilder<SyncCounter>
        get() { return cupboard.query(MezzoContentProvider.CONTENT_URI_SYNC_COUNTERS, SyncCounter::class.java) }

        private fun getCounterByColumn(syncCounter: SyncCounter, column : String): Int {
            return when (column){
                "rooms" -> syncCounter.rooms
                "groups" -> syncCounter.groups
                "hub_users" -> syncCounter.hubUsers
                "geofences" -> syncCounter.geofences
                "zwave" -> syncCounter.zwave
                "wireless" -> syncCounter.wireless
                "timers" -> syncCounter.timers
                "scenes" -> syncCounter.scenes
                "virtual_switches" -> syncCounter.virtualSwitches
                "device_state" -> syncCounter.deviceState
                "about" -> syncCounter.about
                "light" -> syncCounter.light
                else -> throw IllegalStateException("Can't identify Column: $column")
            }
        }

        /**
         * Any type not listed throws, which makes both getCounter and updateCounter fail for it.
         * For example, DEVICES_STATE maps to "device_state", which is read back as deviceState.
         */
        private fun getColumn(type : SyncDataType) : String {
            return when (type) {
                SyncDataType.ROOMS -> "rooms"
                 SyncDataType.GROUPS -> "groups"
                 SyncDataType.HUB_USERS -> "hub_users"
                 SyncDataType.GEOFENCES -> "geofences"
                 SyncDataType.ZWAVE -> "zwave"
                 SyncDataType.WIRELESS -> "wireless"
                 SyncDataType.TIMERS -> "timers"
                 SyncDataType.SCENES -> "scenes"
                 SyncDataType.VIRTUAL_SWITCHES -> "virtual_switches"
                 SyncDataType.ABOUT -> "about"
                 SyncDataType.LIGHT -> "light"
                 SyncDataType.DEVICES_STATE -> "device_state"
                else -> throw IllegalStateException("SyncCounter is not supported for $type")
            }
        }

        fun getCounter(syncCounter: SyncDataType) : Int{
            // Filters only by hub id, because one row holds the counters of every type for that
            // hub.
            val counter = query.withSelection("mezzo_id = ${currentMezzoId}")
                .get()
            return if (counter!=null) getCounterByColumn(counter, getColumn(syncCounter))
            else DEFAULT_COUNTER_VALUE
        }
        /**
         * When no value is passed, the counter is written as 0.
         */
        fun updateCounter(syncCounter: SyncDataType, counter: Int = 0){
            val values = ContentValues()
            values.put(getColumn(syncCounter), counter)
            // Only this one column is set, so the row's other counters keep their values.
            cupboard.update(MezzoContentProvider.CONTENT_URI_SYNC_COUNTERS, values, "mezzo_id = ${currentMezzoId}")
        }
    }

}
