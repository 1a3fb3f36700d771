/*
 * Immutable pairing of a room group's Long id with its name.
 */
package com.fenletor.android.mezzo.mvi.dto

data class RoomGroupDto(val id: Long, val name: String)
