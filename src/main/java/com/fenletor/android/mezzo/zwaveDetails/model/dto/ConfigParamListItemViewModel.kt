/*
 * Mutable list row for one numbered parameter; actualValue may be null beside defaultValue.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

data class ConfigParamListItemViewModel(
  var number: Int,
  var defaultValue: Int,
  var actualValue: Int?,
  var name: String,
  var description: String
)
