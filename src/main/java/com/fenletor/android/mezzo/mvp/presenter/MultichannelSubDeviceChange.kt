/*
 * Serializable record holding a sub-device's id, name and hidden flag.
 */
package com.fenletor.android.mezzo.mvp.presenter

import java.io.Serializable

data class MultichannelSubDeviceChange(
    val id: Long,
    val name: String,
    val isHidden: Boolean
) : Serializable
