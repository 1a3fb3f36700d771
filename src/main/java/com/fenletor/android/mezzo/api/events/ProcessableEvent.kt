/*
 * Lets an event carry a mutable, nullable response for later processing.
 */
package com.fenletor.android.mezzo.api.events

import com.fenletor.android.mezzo.api.response.BaseResponse

interface ProcessableEvent {

    var processableResponse: BaseResponse?
}
