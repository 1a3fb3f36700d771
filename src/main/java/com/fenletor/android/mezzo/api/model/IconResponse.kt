/*
 * Pairs two integers, icon and number, as a JSON response model.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class IconResponse(val icon: Int, val number: Int) : BaseJsonResponse()
