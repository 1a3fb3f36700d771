/*
 * Thrown when the hub's backup status is not ready; it carries no cause.
 */
package com.fenletor.mezzo.binarybackup.exceptions

internal class BinaryBackupStatusException(message: String = "") : BinaryBackupException(message)
