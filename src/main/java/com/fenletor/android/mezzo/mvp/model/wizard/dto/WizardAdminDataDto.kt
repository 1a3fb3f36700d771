/*
 * Carries a prefName and userCode pair as read-only values.
 */
package com.fenletor.android.mezzo.mvp.model.wizard.dto

class WizardAdminDataDto(
    val prefName: String,
    val userCode: String
)
