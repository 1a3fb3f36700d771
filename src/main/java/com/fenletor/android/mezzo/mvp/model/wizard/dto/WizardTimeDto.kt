/*
 * Bundles a time zone, dates and offset; only timeZone and dateCurrent are non-null.
 */
package com.fenletor.android.mezzo.mvp.model.wizard.dto

import java.util.Date

class WizardTimeDto(
    val timeZone: Double,
    val dateStart: Date?,
    val dateEnd: Date?,
    val dateCurrent: Date,
    val offset: Long?
)
