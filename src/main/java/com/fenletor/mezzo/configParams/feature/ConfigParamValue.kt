/*
 * Wraps the single numeric result that parseConfigParamValues returns for a param.
 */
package com.fenletor.mezzo.configParams.feature

data class ConfigParamValue(val value: Long)
