package com.fenletor.mezzo.binarybackup.restore

/**
 * Stores current progress of certain file that is sent to Mezzo
 */
data class BinaryRestoreFileProgress(val dataSent: Int,
                                     val fileSize: Int)
