/*
 * Parser verdict that the response failed, carrying the code that CoreRequester turns into a
 * message.
 */
package com.fenletor.android.mezzo.api.requester.basic

class ResultError(val errorCode: Int) : Result<Nothing>
