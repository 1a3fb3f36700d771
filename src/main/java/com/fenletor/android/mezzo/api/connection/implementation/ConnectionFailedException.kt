/*
 * Connection failures with fixed messages. `ConnectionHolder.connect` matches every subclass: HLK
 * not found gives OFFLINE_ERROR, and the rest give SETUP_ERROR.
 */
package com.fenletor.android.mezzo.api.connection.implementation

sealed class ConnectionFailedException(val msg : String) : RuntimeException(msg) {
    class MezzoNotFoundByHLKException : ConnectionFailedException("Mezzo not found by HLK search")
    class NoUnitUserException : ConnectionFailedException("There is no unit user model")
    class NoUnitTokenException : ConnectionFailedException("There is no unit token")
    class NoActiveHubException : ConnectionFailedException("There is no active mezzo or wizard")
    class OpenTransitServiceException : ConnectionFailedException("Can't open transit service. Disconnect required.")
}
