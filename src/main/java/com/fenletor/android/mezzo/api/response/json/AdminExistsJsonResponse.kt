/*
 * Reports whether an admin exists, along with a wizard status that may be null.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.model.WizardStatus

class AdminExistsJsonResponse(
    val isExist : Boolean,
    val wizardStatus : WizardStatus?
) : BaseJsonResponse()
