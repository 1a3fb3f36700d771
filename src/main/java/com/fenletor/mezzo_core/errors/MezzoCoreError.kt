package com.fenletor.mezzo_core.errors

/**
 * A failed hub call; codeRaw is the native result code.
 */
class MezzoCoreError(val codeRaw: Int, message: String? = null) : Exception(message ?: "Mezzo core error $codeRaw")
