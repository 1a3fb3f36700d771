/*
 * Declares a single-method contract for handling one typed response event.
 */
package com.fenletor.android.mezzo.api.events

import com.fenletor.android.mezzo.api.response.BaseResponse

interface EventProcessor<T : BaseResponse> {

    fun process(event: T)
}
