/*
 * Memberless type whose instances StopBackupModeProcessor hands to BackupPacketBuilder.getPacket.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

internal class StopBackupModeCommand
