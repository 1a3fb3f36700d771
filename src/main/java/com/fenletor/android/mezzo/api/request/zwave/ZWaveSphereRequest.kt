/*
 * Carries a numbered entry's name, the generic, basic and specific integers, the syncAt string and
 * the interview status as private constructor properties, with no methods.
 */
package com.fenletor.android.mezzo.api.request.zwave

class ZWaveSphereRequest(
    @Suppress("CanBeParameter") private val number: Int,
    @Suppress("CanBeParameter") private val name: String,
    @Suppress("CanBeParameter") private val generic: Int,
    @Suppress("CanBeParameter") private val basic: Int,
    @Suppress("CanBeParameter") private val specific: Int,
    @Suppress("CanBeParameter") private val syncAt: String,
    @Suppress("CanBeParameter") private val interviewStatus: String
)
