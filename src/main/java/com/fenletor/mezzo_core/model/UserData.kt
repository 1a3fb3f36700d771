package com.fenletor.mezzo_core.model

/**
 * A hub user: its number, wireless option (role), PIN code and name.
 */
class UserData(
    val id: Int,
    val option: Int,
    val pin: String?,
    val name: String
)
