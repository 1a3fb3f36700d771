/*
 * Resolves an integer code to a sub-command value of type T.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

interface IMezzoZwaveSubCommandProvider<T> {
    fun getByCode(code : Int) : T
}
