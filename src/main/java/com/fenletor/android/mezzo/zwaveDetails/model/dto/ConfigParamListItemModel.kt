/*
 * Holds one parameter row; every field is mutable and actualValue may be null.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamListItemModel (
    var number: Int,
    var defaultValue: Int,
    var actualValue: Int?,
    var name: String,
    var description: String
)
