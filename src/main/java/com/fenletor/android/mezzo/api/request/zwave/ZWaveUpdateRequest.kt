/*
 * Carries the same fields as ZWaveSphereRequest plus roomNumber and groupNumber, as private
 * constructor properties. Nothing here reads them, and the suppressions keep them as properties
 * rather than plain parameters.
 */
package com.fenletor.android.mezzo.api.request.zwave

class ZWaveUpdateRequest(
    @Suppress("CanBeParameter") private val number: Int,
    @Suppress("CanBeParameter") private val name: String,
    @Suppress("CanBeParameter") private val generic: Int,
    @Suppress("CanBeParameter") private val basic: Int,
    @Suppress("CanBeParameter") private val specific: Int,
    @Suppress("CanBeParameter") private val syncAt: String,
    @Suppress("CanBeParameter") private val interviewStatus: String,
    @Suppress("CanBeParameter") private val roomNumber: Int,
    @Suppress("CanBeParameter") private val groupNumber: Int
)
