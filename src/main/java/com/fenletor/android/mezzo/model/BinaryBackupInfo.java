/*
 * Database model recording a binary backup: the hub it belongs to, its backup id and its creation
 * time. Equality covers those values plus the row id.
 */
package com.fenletor.android.mezzo.model;

import android.net.Uri;

import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.utils.HubManager;

import java.util.Date;
import java.util.Objects;

import nl.qbusict.cupboard.annotation.Column;

public class BinaryBackupInfo extends DbModel<BinaryBackupInfo> {

    /**
     * The initializer runs on every construction, with either constructor, and calls requireHub.
     * An instance can therefore only be built while that call succeeds, and mezzoId is fixed to
     * that hub's id.
     */
    @Column("mezzo_id")
    public long mezzoId = HubManager.INSTANCE.requireHub().getId();

    @Column("binary_backup_id")
    public int backupId;

    @Column("created_at")
    public Date createdAt;

    public BinaryBackupInfo() {
        super(null);
    }

    public BinaryBackupInfo(Long id) {
        super(id);
    }

    @Override
    protected Class<BinaryBackupInfo> getEntityClass() {
        return BinaryBackupInfo.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_BINARY_BACKUPS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BinaryBackupInfo that = (BinaryBackupInfo) o;
        // Equality also needs a matching _id, read through this object's own _id, so that field
        // must be set on the left-hand side.
        return _id.equals(that._id) &&
                backupId == that.backupId &&
                mezzoId == that.mezzoId &&
                Objects.equals(createdAt, that.createdAt);
    }

    @Override
    public int hashCode() {
        // The hash leaves out _id; objects that are equal still hash alike because they share
        // these three fields.
        return Objects.hash(createdAt, backupId, mezzoId);
    }
}
