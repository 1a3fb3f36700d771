/*
 * Common contract for room-group actions: data plus a room-group number.
 */
package com.fenletor.android.mezzo.scenes.model

interface RoomGroupActionModel : DataAction {

    val number: Int

}
