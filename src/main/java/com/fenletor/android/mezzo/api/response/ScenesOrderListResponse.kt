/*
 * Carries a list of ordered entities as a response reporting fixed code 96.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedEntity

class ScenesOrderListResponse(val list: List<OrderedEntity>) : BaseResponse() {
    override fun getCode(): Int = 96
}
