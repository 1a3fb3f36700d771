/*
 * Carries a hub user's wireless data under code -1.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.mezzo.wizard.dtos.User
import com.fenletor.mezzo_core.model.UserWirelessData

class HubUserResponse(val data: UserWirelessData) : BaseResponse() {
    override fun getCode(): Int = -1

    /**
     * Copies txid, key, name and option, in that order, into a wizard User.
     */
    fun toWizardUser(): User {
        return User(data.txid, data.key, data.name, data.option)
    }

}
