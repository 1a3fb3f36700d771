/*
 * Declares the two request forms: one parses a typed response into a value, and one checks an Int
 * status code.
 */
package com.fenletor.android.mezzo.api.requester.basic

import com.fenletor.android.mezzo.api.UserActivityType

interface ICoreRequester {
    fun <T, R> request(
        activityType: UserActivityType,
        request: (desc: Long) -> T, parser: (T) -> Result<R>
    ): R

    fun request(
        userActivity: UserActivityType,
        requestBlock: (desc: Long) -> Int
    )
}
