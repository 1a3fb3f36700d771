/*
 * Extends MezzoCoreException directly, not BinaryBackupException, with a required message.
 */
package com.fenletor.mezzo.binarybackup.exceptions

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

internal class InternalErrorException(message: String) : MezzoCoreException(message)
