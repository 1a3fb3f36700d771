/*
 * Carries the ordered list of entities, reporting response code 97.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedEntity

class DevicesOrderResponse(
        val list: List<OrderedEntity>
): BaseResponse() {

    override fun getCode(): Int = 97

}
