/*
 * Holds one backed-up memory region: its size and raw bytes.
 */
package com.fenletor.mezzo.binarybackup.backup

public class Backup(public val size: Int, public val data: ByteArray)
