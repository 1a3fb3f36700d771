/*
 * Syncs the stored binary backup list of the current hub with a server response by giving
 * SyncByPatchProcessor its conversion, matching and query hooks. Each server entry becomes a
 * BinaryBackupPatch. Both new and updated rows get the current hub id written in, and queries are
 * limited to that hub's rows.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.BinaryBackupListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.BinaryBackupInfo
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class BinaryBackupListUpdateProcessor(private val hubProvider: HubProvider) :
    SyncByPatchProcessor<BinaryBackupInfo, BinaryBackupPatch, Long, BinaryBackupListResponse>() {

    override fun getId(entity: BinaryBackupInfo): Long? = entity.id

    override fun getPatchList(response: BinaryBackupListResponse): MutableList<BinaryBackupPatch> {
        return response.list.map { it ->
            BinaryBackupPatch(it.createdAt, it.id.toInt())
        }.toMutableList()
    }

    /**
     * Leaves the model untouched when either argument is null. Otherwise it overwrites the date,
     * backup id and hub id.
     */
    override fun patchModel(model: BinaryBackupInfo?, patch: BinaryBackupPatch?): BinaryBackupInfo? {
        if (patch != null && model != null) {
            model.createdAt = patch.createdAt
            model.backupId = patch.id
            model.mezzoId = getHubId()
        }
        return model
    }

    override fun buildModel(patch: BinaryBackupPatch): BinaryBackupInfo {
        val backup = BinaryBackupInfo()
        backup.backupId = patch.id
        backup.createdAt = patch.createdAt
        backup.mezzoId = getHubId()
        return backup
    }

    override fun getEntityUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_BINARY_BACKUPS
    }

    override fun getEntityClass(): Class<BinaryBackupInfo> {
        return BinaryBackupInfo::class.java
    }

    /**
     * If exactly one argument is null the result is false, and if both are null it is true.
     * Otherwise a row matches only if its date and backup id equal the patch's values and its hub
     * id equals the current hub.
     */
    override fun compare(model: BinaryBackupInfo?, patch: BinaryBackupPatch?): Boolean {
        // if one item is null and another is not
        if (model == null != (patch == null)) {
            return false
        }
        if (model == null && patch == null) {
            return true
        }

        return patch?.createdAt == model?.createdAt &&
                patch?.id == model?.backupId &&
                model?.mezzoId == getHubId()

    }

    private fun getHubId(): Long = hubProvider.requireHub().id

    override fun getWhere(): String = "mezzo_id = ${getHubId()}"
}
