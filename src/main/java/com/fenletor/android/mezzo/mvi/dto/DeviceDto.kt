/*
 * Immutable device snapshot that is Serializable, so whole instances can be written and restored
 * through Java serialization.
 */
package com.fenletor.android.mezzo.mvi.dto

import com.fenletor.android.mezzo.model.DeviceIcon
import java.io.Serializable

data class DeviceDto(
    val id: Int,
    val name: String,
    val deviceType: DeviceType,
    val icon: DeviceIcon,
    val roomId: Long,
    val groupId: Long
) : Serializable
