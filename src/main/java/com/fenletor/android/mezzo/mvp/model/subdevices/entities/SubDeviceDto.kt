/*
 * Serializable data carrier for one sub-device: its names, ids, parent id, type text, icon
 * resource and hidden flag.
 */
package com.fenletor.android.mezzo.mvp.model.subdevices.entities

import java.io.Serializable

data class SubDeviceDto(
    val name: String,
    val id: Long,
    val subDeviceId: Long,
    val type: String,
    val parentId: Long,
    val icon: Int,
    val isHidden: Boolean,
    val defaultName: String
) : Serializable
