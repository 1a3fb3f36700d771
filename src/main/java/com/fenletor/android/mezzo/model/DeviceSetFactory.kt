/*
 * Turns a set type into a new Room or Group. The id and that prototype's tableUri and class then
 * go to DeviceSet.byId or DeviceSet.byNumber.
 */
package com.fenletor.android.mezzo.model

import com.fenletor.android.mezzo.utils.Optional

object DeviceSetFactory{
    const val ROOM_TYPE = 1
    const val GROUP_TYPE = 0

    @JvmStatic
    fun resolve(id: Long, type: Int): Optional<DeviceSet<*>> = create(type)?.let { Optional<DeviceSet<*>>(DeviceSet.byId(it.tableUri, id, it.javaClass)) } ?: Optional<DeviceSet<*>>(null)
    @JvmStatic
    fun resolveByNumber(id: Long, type: Int): DeviceSet<*>? = create(type)?.let { DeviceSet.byNumber(it.tableUri, id, it.javaClass) }

    /**
     * Any type other than 1 or 0 yields null, so resolve returns an empty Optional and
     * resolveByNumber returns null.
     */
    fun create(type: Int): DeviceSet<*>? = when(type){
        ROOM_TYPE -> Room()
        GROUP_TYPE -> Group()
        else -> null
    }
}
