/*
 * Exposes the app's SQLite tables through a ContentProvider. Each CONTENT_URI_* ties a table name
 * to its entity class, and every call matches the URI back to a table, turns an id URI into an
 * extra id condition, and runs plain SQLiteDatabase calls on the helper's database. Inserts use
 * CONFLICT_REPLACE, while updates and deletes apply the caller's selection; after a write, the
 * matched entity's URI is notified, and query cursors watch the URI they were asked for. The
 * helper is created in onCreate, so every other method relies on that having run.
 */
package com.fenletor.android.mezzo.db

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.model.UnitUser
import com.fenletor.android.mezzo.db.MezzoSQLiteOpenHelper.*
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel
import com.fenletor.android.mezzo.model.*
import com.fenletor.android.mezzo.model.cameraApp.CameraApp
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.scenes.model.NewScene

/**
 * Serves the tables of [MezzoSQLiteOpenHelper] under [AUTHORITY]: one URI per table (and "/#" for
 * one row), each change notified on the table URI. [CONTENT_CLEAR] wipes every table.
 */
class MezzoContentProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "com.fenletor.android.mezzo.provider"

        /**
         * Declared before the URIs because companion properties initialise in declaration order,
         * and each matcher.make call below needs it.
         */
        private val matcher = ContentMatcher(AUTHORITY)

        @JvmField val CONTENT_URI_MEZZO: Uri = matcher.make(TABLE_MEZZO, TABLE_MEZZO, Mezzo::class.java)
        @JvmField val CONTENT_URI_GEOFENCES: Uri = matcher.make(TABLE_GEOFENCES, TABLE_GEOFENCES, Geofence::class.java)
        @JvmField val CONTENT_URI_ZW_DEVICES: Uri = matcher.make(TABLE_ZW_DEVICES, TABLE_ZW_DEVICES, ZWaveDevice::class.java)
        @JvmField val CONTENT_URI_CONTACTS: Uri = matcher.make(TABLE_CONTACTS, TABLE_CONTACTS, Contact::class.java)
        @JvmField val CONTENT_URI_ROOMS: Uri = matcher.make(TABLE_ROOMS, TABLE_ROOMS, Room::class.java)
        @JvmField val CONTENT_URI_GROUPS: Uri = matcher.make(TABLE_GROUPS, TABLE_GROUPS, Group::class.java)
        @JvmField val CONTENT_URI_EVENTS: Uri = matcher.make(TABLE_EVENTS, TABLE_EVENTS, HubEvent::class.java)
        @JvmField val CONTENT_URI_EVENTS_CONFIG: Uri = matcher.make(TABLE_EVENTS_CONFIG, TABLE_EVENTS_CONFIG, HubEventConfig::class.java)
        @JvmField val CONTENT_URI_BACKUPS: Uri = matcher.make(TABLE_BACKUPS, TABLE_BACKUPS, Backup::class.java)
        @JvmField val CONTENT_URI_BINARY_BACKUPS: Uri = matcher.make(TABLE_BINARY_BACKUPS, TABLE_BINARY_BACKUPS, BinaryBackupInfo::class.java)
        @JvmField val CONTENT_URI_WIRELESS_DEVICES: Uri = matcher.make(TABLE_WIRELESS_DEVICES, TABLE_WIRELESS_DEVICES, WirelessDevice::class.java)
        @JvmField val CONTENT_URI_ZW_ADDITIONAL: Uri = matcher.make(TABLE_ZW_ADDITIONAL, TABLE_ZW_ADDITIONAL, ZwAdditionalData::class.java)
        @JvmField val CONTENT_URI_SPHERE_USER: Uri = matcher.make(TABLE_SPHERE_USER, TABLE_SPHERE_USER, SphereUser::class.java)
        @JvmField val CONTENT_URI_UNIT_USER: Uri = matcher.make(TABLE_UNIT_USER, TABLE_UNIT_USER, UnitUser::class.java)
        @JvmField val CONTENT_URI_PHONES: Uri = matcher.make(TABLE_PHONES, TABLE_PHONES, HubUser::class.java)
        @JvmField val CONTENT_URI_TRUSTED_WIFIS: Uri = matcher.make(TABLE_TRUSTED_WIFIS, TABLE_TRUSTED_WIFIS, TrustedWifi::class.java)
        @JvmField val CONTENT_URI_USER_ACTIVITY: Uri = matcher.make(TABLE_USER_ACTIVITY, TABLE_USER_ACTIVITY, UserActivity::class.java)
        @JvmField val CONTENT_URI_ZW_SUB_DEVICES: Uri = matcher.make(TABLE_ZW_SUB_DEVICES, TABLE_ZW_SUB_DEVICES, ZWaveSubDevice::class.java)
        @JvmField val CONTENT_URI_SECURE_DATA: Uri = matcher.make(TABLE_SECURE_DATA, TABLE_SECURE_DATA, SecureData::class.java)
        @JvmField val CONTENT_URI_WIZARD: Uri = matcher.make(TABLE_WIZARD, TABLE_WIZARD, Wizard::class.java)
        @JvmField val CONTENT_URI_NOTIFICATION_SETTINGS: Uri = matcher.make(TABLE_NOTIFICATION_SETTINGS, TABLE_NOTIFICATION_SETTINGS, NotificationSettings::class.java)
        @JvmField val CONTENT_URI_TIMERS: Uri = matcher.make(TABLE_TIMER, TABLE_TIMER, Timer::class.java)
        @JvmField val CONTENT_URI_USER_REQUEST: Uri = matcher.make(TABLE_USER_REQUESTS, TABLE_USER_REQUESTS, UserRequest::class.java)
        @JvmField val CONTENT_URI_ENDPOINTS: Uri = matcher.make(TABLE_ENDPOINT, TABLE_ENDPOINT, Endpoint::class.java)
        @JvmField val CONTENT_URI_SYNC_COUNTERS: Uri = matcher.make(TABLE_SYNC_COUNTER, TABLE_SYNC_COUNTER, SyncCounter::class.java)
        @JvmField val CONTENT_URI_PROGRAM_OPTIONS: Uri = matcher.make(TABLE_PROGRAM_OPTIONS, TABLE_PROGRAM_OPTIONS, ProgramOption::class.java)
        @JvmField val CONTENT_URI_NEW_SCENES: Uri = matcher.make(TABLE_NEW_SCENE, TABLE_NEW_SCENE, NewScene::class.java)
        @JvmField val CONTENT_URI_VIRTUAL_SWITCH: Uri = matcher.make(TABLE_VIRTUAL_SWITCH, TABLE_VIRTUAL_SWITCH, VirtualSwitch::class.java)
        @JvmField val CONTENT_URI_WEB_ACTION: Uri = matcher.make(TABLE_WEB_ACTION, TABLE_WEB_ACTION, WebAction::class.java)
        @JvmField val CONTENT_URI_VIRTUAL_DEVICES: Uri = matcher.make(TABLE_VIRTUAL_DEVICE, TABLE_VIRTUAL_DEVICE, VirtualDevice::class.java)
        @JvmField val CONTENT_URI_APP_CONFIG: Uri = matcher.make(TABLE_APP_CONFIG, TABLE_APP_CONFIG, AppConfigDbModel::class.java)
        @JvmField val CONTENT_URI_CAMERA_APP: Uri = matcher.make(TABLE_CAMERA_APP, TABLE_CAMERA_APP, CameraApp::class.java)

        /** Deleting this URI empties every table; the count returned is the rows left (0 when cleared). */
        @JvmField val CONTENT_CLEAR: Uri = matcher.makeSpecUri("clear")

        /**
         * Listed after every CONTENT_URI_* so they are already set. clearAll deletes and notifies
         * exactly the tables in this list, so a new table URI must be added here too.
         */
        private val tables = listOf(
            CONTENT_URI_MEZZO, CONTENT_URI_GEOFENCES, CONTENT_URI_ZW_DEVICES, CONTENT_URI_CONTACTS, CONTENT_URI_ROOMS,
            CONTENT_URI_GROUPS, CONTENT_URI_EVENTS, CONTENT_URI_EVENTS_CONFIG, CONTENT_URI_BACKUPS, CONTENT_URI_BINARY_BACKUPS,
            CONTENT_URI_WIRELESS_DEVICES, CONTENT_URI_ZW_ADDITIONAL, CONTENT_URI_SPHERE_USER, CONTENT_URI_UNIT_USER,
            CONTENT_URI_PHONES, CONTENT_URI_TRUSTED_WIFIS, CONTENT_URI_USER_ACTIVITY, CONTENT_URI_ZW_SUB_DEVICES,
            CONTENT_URI_SECURE_DATA, CONTENT_URI_WIZARD, CONTENT_URI_NOTIFICATION_SETTINGS, CONTENT_URI_TIMERS,
            CONTENT_URI_USER_REQUEST, CONTENT_URI_ENDPOINTS, CONTENT_URI_SYNC_COUNTERS, CONTENT_URI_PROGRAM_OPTIONS,
            CONTENT_URI_NEW_SCENES, CONTENT_URI_VIRTUAL_SWITCH, CONTENT_URI_WEB_ACTION, CONTENT_URI_VIRTUAL_DEVICES,
            CONTENT_URI_APP_CONFIG, CONTENT_URI_CAMERA_APP
        )
    }

    /**
     * lateinit: a method reached before onCreate throws UninitializedPropertyAccessException
     * instead of touching the database.
     */
    private lateinit var helper: MezzoSQLiteOpenHelper

    /**
     * Only builds the helper; SQLiteOpenHelper opens the database on the first readableDatabase or
     * writableDatabase call.
     */
    override fun onCreate(): Boolean {
        helper = MezzoSQLiteOpenHelper(context!!)
        return true
    }

    /** The entity's table, and the selection narrowed to the row for a "/#" URI. */
    private fun target(uri: Uri, selection: String?, args: Array<out String>?): Triple<String, String?, Array<out String>?> {
        val entity = matcher.match(uri)
        // A URI the matcher maps to no table fails here with IllegalArgumentException.
        val table = entity.table ?: throw IllegalArgumentException("No table for URI: $uri")
        if (!entity.isIdCase) return Triple(table, selection, args)
        // For a "/#" URI, the id from the URI becomes one more argument and is ANDed with any
        // caller selection, which is wrapped in parentheses. For example, selection "name = ?"
        // with args ["a"] on a row URI ending in 5 becomes "(name = ?) AND <id column> = ?" with
        // ["a", "5"].
        val byId = "${MezzoSQLiteOpenHelper.COLUMN_ID} = ?"
        return Triple(table, if (selection.isNullOrEmpty()) byId else "($selection) AND $byId",
            (args?.toList().orEmpty() + ContentUris.parseId(uri).toString()).toTypedArray())
    }

    private fun notify(uri: Uri) = context!!.contentResolver.notifyChange(uri, null)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (table, where, args) = target(uri, selection, selectionArgs)
        // The cursor is registered on the URI it was queried with, so its observers hear
        // notifications sent for that URI.
        return helper.readableDatabase.query(table, projection, where, args, null, null, sortOrder).apply {
            setNotificationUri(context!!.contentResolver, uri)
        }
    }

    /**
     * match runs twice, once for the item/dir choice and once for the table. An id URI gives
     * vnd.android.cursor.item/vnd.<AUTHORITY>.<table>, and a table URI gives the dir form.
     */
    override fun getType(uri: Uri): String =
        "vnd.android.cursor.${if (matcher.match(uri).isIdCase) "item" else "dir"}/vnd.$AUTHORITY.${matcher.match(uri).table}"

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val entity = matcher.match(uri)
        // target is used only for the table name, so an id in the URI adds nothing.
        // CONFLICT_REPLACE replaces a row clashing on a unique key, so inserting an existing id
        // overwrites that row.
        val (table, _, _) = target(uri, null, null)
        val id = helper.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        notify(entity.uri)
        return ContentUris.withAppendedId(entity.uri, id)
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val db = helper.writableDatabase
        val (table, _, _) = target(uri, null, null)
        // All rows go in one transaction; an exception skips setTransactionSuccessful, and
        // endTransaction rolls everything back. The returned count is values.size, the number of
        // rows offered; an empty array still notifies and returns 0.
        db.beginTransaction()
        try {
            values.forEach { db.insertWithOnConflict(table, null, it, SQLiteDatabase.CONFLICT_REPLACE) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        notify(matcher.match(uri).uri)
        return values.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        // The table URI is notified after every update, even one that changed no rows.
        return helper.writableDatabase.update(table, values, where, args).also { notify(matcher.match(uri).uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // CONTENT_CLEAR is handled before target and ignores selection and args.
        if (uri == CONTENT_CLEAR) return clearAll()
        val (table, where, args) = target(uri, selection, selectionArgs)
        return helper.writableDatabase.delete(table, where, args).also { notify(matcher.match(uri).uri) }
    }

    private fun clearAll(): Int {
        val db = helper.writableDatabase
        // Only tables present in sqlite_master are deleted, so a listed table absent from the
        // database does not make delete throw.
        val existing = tables.map { matcher.match(it).table!! }.filter {
            DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", arrayOf(it)) > 0
        }
        db.beginTransaction()
        try {
            existing.forEach { db.delete(it, null, null) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Every listed URI is notified after the transaction ends, including URIs for tables that
        // did not exist.
        tables.forEach { notify(it) }
        // Each cleared table is recounted after the commit; with every delete applied, the sum is
        // 0.
        return existing.sumOf { DatabaseUtils.queryNumEntries(db, it).toInt() }
    }
}
