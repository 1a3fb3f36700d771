/*
 * Carries one flat list of ordered entries under sphereSorts, with no split by category.
 */
package com.fenletor.android.mezzo.api.response.json.entitiesOrder

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class OrderedScenesJsonResponse(
        val sphereSorts: List<OrderedEntity>
): BaseJsonResponse()
