/*
 * Wraps user data from the core library's UpdateUserResponse in a BaseResponse whose getCode
 * always returns 77.
 */
package com.fenletor.android.mezzo.api.response.hubUsers

import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.mezzo_core.response.wireless.UpdateUserResponse

class EditUserResponse(val userData: UpdateUserResponse) : BaseResponse() {

    override fun getCode(): Int
        = 77
}
