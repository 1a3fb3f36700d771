/*
 * The factory picks this when a program option set took 30,000 ms or more.
 */
package com.fenletor.android.mezzo.api.exception

class ProgramOptionSetTimeoutException(message: String) : CommandFailedException(message)
