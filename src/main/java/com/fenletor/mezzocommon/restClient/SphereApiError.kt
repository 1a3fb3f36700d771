/*
 * Exception that carries a numeric API error code and passes its message to Exception.
 */
package com.fenletor.mezzocommon.restClient

class SphereApiError(val code: Int, message: String) : Exception(message)
