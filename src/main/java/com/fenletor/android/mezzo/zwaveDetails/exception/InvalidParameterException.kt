/*
 * Exception whose message includes the string form of the rejected parameter request.
 */
package com.fenletor.android.mezzo.zwaveDetails.exception

import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest

class InvalidParameterException(request: SetConfigParamsRequest) : Exception("The parameter is invalid $request")
