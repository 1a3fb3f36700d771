/*
 * Groups configuration parameter items with an optional progress value and a device-sleeping flag.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamsListModel(
    val progressValue: Int?,
    val isDeviceSleeping: Boolean,
    val params: List<ConfigParamListItemModel>
)
