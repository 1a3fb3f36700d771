package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.toBits
import kotlinx.serialization.Serializable

@Serializable
data class UserRadioKeyData(
    val userCodeTxid: String,
    val type : Int,
    val option : Int,
    val isInactivityEnable : Boolean,
    val name: String,
) {
    companion object {
        // Layout: 8 chars txid, 2 digits type, 1 digit option, 1 flags char, then the name.
        fun fromData(data: String): UserRadioKeyData {
            val userCodeTxid = data.take(8)
            // Input shorter than 12 characters throws before the name is read, and non-digit type
            // or option characters throw NumberFormatException.
            val type = data.substring(8, 10).toInt()
            val option = data[10].toString().toInt()
            val bits = data[11].toBits()
            // The inactivity flag is the third character from the end of the flags bit string.
            val isInactivityEnable = bits.reversed().toString()[2] == '1'
            // Input of exactly 12 characters yields an empty name.
            val name = data.substring(12)
            return UserRadioKeyData(userCodeTxid, type, option, isInactivityEnable, name)
        }
    }
}
