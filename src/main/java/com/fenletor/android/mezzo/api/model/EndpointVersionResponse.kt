/*
 * Carries one version string as a JSON response model.
 */
package com.fenletor.android.mezzo.api.model

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class EndpointVersionResponse(val version: String) : BaseJsonResponse()
