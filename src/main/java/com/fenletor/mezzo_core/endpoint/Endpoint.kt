package com.fenletor.mezzo_core.endpoint

/**
 * Base of the hub endpoints: mezzoContext is the connection context their calls go to, set by the
 * requester before each request.
 */
abstract class Endpoint {
    var mezzoContext: Long = -1L
}
