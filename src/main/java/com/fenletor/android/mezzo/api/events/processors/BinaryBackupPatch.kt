/*
 * Holds one backup entry's creation date and numeric id.
 */
package com.fenletor.android.mezzo.api.events.processors

import java.util.Date

class BinaryBackupPatch(val createdAt: Date, val id: Int)
