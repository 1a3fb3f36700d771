/*
 * Wraps a single ZWaveColors value as one response.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.model.ZWaveColors

class GetZWaveColorsJsonResponse(
        val colors: ZWaveColors
) : BaseJsonResponse()
