/*
 * Maps an integer start code to one of two message kinds. getByCode checks every constant and
 * returns null for any code that is not listed.
 */
package com.fenletor.mezzo.sharedClient.message.response

enum class MessageStartType (val code: Int) {

    EventReport(0x87),
    Response(0x83);

    companion object {
        fun getByCode(code: Int): MessageStartType? {
            for (messageStartType in values()) {
                if (messageStartType.code == code) {
                    return messageStartType
                }
            }
            return null
        }
    }
}
