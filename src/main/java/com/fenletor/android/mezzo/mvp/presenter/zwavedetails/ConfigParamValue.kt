/*
 * Serializable carrier pairing a parameter number with its value and success flag.
 */
package com.fenletor.android.mezzo.mvp.presenter.zwavedetails

import java.io.Serializable

class ConfigParamValue(
        val isSuccess: Boolean,
        val value: Int,
        val number: Int) : Serializable
