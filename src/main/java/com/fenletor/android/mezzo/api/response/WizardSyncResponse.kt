/*
 * Carries a list of wizards as a response reporting fixed code 80.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.model.Wizard

class WizardSyncResponse(val wizards: List<Wizard>) : BaseResponse() {
    override fun getCode(): Int
        = 80
}
