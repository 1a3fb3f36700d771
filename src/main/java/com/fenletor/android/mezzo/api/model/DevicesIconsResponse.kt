/*
 * JSON response on BaseJsonResponse holding separate icon lists, zwaveIcons and twrIcons.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class DevicesIconsResponse(

        val zwaveIcons: List<IconResponse>,

        val twrIcons: List<IconResponse>) : BaseJsonResponse()
