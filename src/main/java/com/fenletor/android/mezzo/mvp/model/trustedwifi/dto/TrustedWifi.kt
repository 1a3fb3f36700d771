/*
 * Wraps a trusted network name as a single-field value type.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.dto

import kotlin.jvm.JvmInline

@JvmInline
value class TrustedWifi(val name: String)
