/*
 * Deserializes the avatar-change reply, reading the JSON key avatar_url, and converts it into the
 * domain AvatarUrl value.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeAvatarResponseJson(
    @SerialName("avatar_url") val avatarUrl: String,
) {
    fun toAvatarUrl(): AvatarUrl {
        return AvatarUrl(avatarUrl)
    }
}
