/*
 * Two selection kinds, SINGLE or MULTI, used as a parameter's selectionType.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dto

enum class ConfigParamType { SINGLE, MULTI }
