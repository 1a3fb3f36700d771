/*
 * The factory picks this when a program option set fails before 30,000 ms.
 */
package com.fenletor.android.mezzo.api.exception

class ProgramOptionSetFailedException(message: String) : CommandFailedException(message)
