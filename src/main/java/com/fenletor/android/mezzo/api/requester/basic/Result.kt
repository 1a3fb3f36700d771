package com.fenletor.android.mezzo.api.requester.basic

/**
 * What a request's mapper makes of the hub's answer: [ResultSuccess] with the value, or [ResultError]
 * with the hub's error code.
 */
sealed interface Result<out T>
