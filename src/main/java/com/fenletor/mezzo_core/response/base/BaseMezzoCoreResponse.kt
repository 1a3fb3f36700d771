package com.fenletor.mezzo_core.response.base

/**
 * A native answer; a negative result is an error code.
 */
open class BaseMezzoCoreResponse(val result: Int)
