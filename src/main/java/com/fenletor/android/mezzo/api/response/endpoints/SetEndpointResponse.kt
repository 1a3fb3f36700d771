/*
 * Wraps an endpoint in a BaseResponse whose code is always 92.
 */
package com.fenletor.android.mezzo.api.response.endpoints

import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.api.response.BaseResponse

class SetEndpointResponse(
    val endpoint: EndpointResponse
): BaseResponse() {
    /**
     * Returns the constant 92 no matter which endpoint the response carries.
     */
    override fun getCode(): Int
        = 92
}
