/*
 * Decodes the menu part of the remote config into three lists: menu items, groups, and new items.
 * The new items reuse the plain config item shape.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppConfigMenuEntity(
    val items: List<AppConfigMenuItemEntity>,
    val groups: List<AppConfigGroupItemEntity>,
    @SerialName("new_items")
    val newItems: List<AppConfigItemEntity>
) {
    companion object {
        const val CODE_HOME = "home"
        const val CODE_APPLICATION = "application"
        const val CODE_AUTOMATION = "automation"
        const val CODE_HARDWARE = "hardware"
        const val CODE_ZWAVE = "zwave"
        const val CODE_DEVICES = "device_list"
        /**
         * This has the same string as AppConfigHomeEntity.CODE_SECURITY, but the two are separate
         * constants.
         */
        const val CODE_SECURITY = "security"

        const val CODE_USERS = "users"
        const val CODE_ABOUT = "about"
        const val CODE_HELP = "help"
        const val CODE_ABOUT_APP = "about_app"
        const val CODE_LOG_OUT = "log_out"
    }
}
