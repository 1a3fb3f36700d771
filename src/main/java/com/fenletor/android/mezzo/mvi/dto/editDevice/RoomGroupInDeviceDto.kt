/*
 * Holds a room group's id and name plus an optional device name.
 */
package com.fenletor.android.mezzo.mvi.dto.editDevice

data class RoomGroupInDeviceDto(
    val id: Long,
    val name: String,
    val deviceName: String?
)
