/*
 * Exception with the fixed message that a direct connection is required.
 */
package com.fenletor.android.mezzo.api.exception

class DirectConnectionRequired : Exception("Direct connection is required")
