/*
 * Parser verdict that the response succeeded, carrying the value the typed request returns.
 */
package com.fenletor.android.mezzo.api.requester.basic

class ResultSuccess<T>(val response: T) : Result<T>
