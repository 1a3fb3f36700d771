/*
 * Carries the current sphere user as a response whose getCode returns the fixed value 76.
 */
package com.fenletor.android.mezzo.api.response.sphereUsers

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.response.BaseResponse

class GetMeResponse(
    val user: SphereUser
) : BaseResponse() {
    override fun getCode(): Int
        = 76
}
