/*
 * Database model for a backup entry holding a backup id and a creation time. It is stored through
 * the DbModel base in the table behind MezzoContentProvider.CONTENT_URI_BACKUPS.
 */
package com.fenletor.android.mezzo.model;

import android.net.Uri;

import com.fenletor.android.mezzo.db.MezzoContentProvider;

import java.util.Date;

import nl.qbusict.cupboard.annotation.Column;

public class Backup extends DbModel<Backup> {

    @Column("backup_id")
    private int backupId;

    @Column("created_at")
    private Date createdAt;

    /**
     * The no-argument constructor passes a null id to DbModel, while the other constructor takes
     * an existing row id.
     */
    public Backup() {
        super(null);
    }

    public Backup(Long _id) {
        super(_id);
    }

    public int getBackupId() {
        return backupId;
    }

    public void setBackupId(int backupId) {
        this.backupId = backupId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_BACKUPS;
    }

    /**
     * Tells the DbModel base which class to map rows onto.
     */
    @Override
    protected Class<Backup> getEntityClass() {
        return Backup.class;
    }

    @Override
    public String toString() {
        // Quotes both values; a null createdAt prints as null.
        return "Backup{" +
                "backupId='" + backupId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
