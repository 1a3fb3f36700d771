/*
 * Wraps the wizard provisioning status returned by a check request.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.model.WizardProvisionStatus

data class CheckWizardJsonResponse(val result: WizardProvisionStatus) : BaseJsonResponse()
