/*
 * List screen state: nullable progress, sleeping flag and parameter rows.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamsListViewModel(
    val progressValue: Int?,
    val isDeviceSleeping: Boolean,
    val params: List<ConfigParamListItemViewModel>
)
