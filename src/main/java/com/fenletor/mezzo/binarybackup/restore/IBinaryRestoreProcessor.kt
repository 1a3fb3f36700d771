/*
 * Starts a blocking restore with run and cancels it with stop.
 */
package com.fenletor.mezzo.binarybackup.restore

interface IBinaryRestoreProcessor {
    fun run()

    fun stop()
}
