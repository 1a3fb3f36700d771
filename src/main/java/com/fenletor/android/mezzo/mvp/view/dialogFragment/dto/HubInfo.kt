/*
 * Serializable snapshot of a Mezzo's name, ssid, role text and activation flag; the role becomes
 * "Unknown" when unitUser or its role is null.
 */
package com.fenletor.android.mezzo.mvp.view.dialogFragment.dto

import com.fenletor.android.mezzo.model.Mezzo
import java.io.Serializable

class HubInfo(
    val name: String,
    val ssid: String,
    val userRole: String,
    val isActivated: Boolean
) : Serializable {

    constructor(hub: Mezzo) : this(
        name = hub.name,
        ssid = hub.ssid,
        userRole = hub.unitUser?.role?.parseToString() ?: "Unknown",
        isActivated = hub.isActivated
    )
}
