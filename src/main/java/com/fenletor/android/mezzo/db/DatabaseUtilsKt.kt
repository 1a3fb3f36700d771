/*
 * Maps database model classes to their content provider URIs and wraps reactive content queries on
 * those URIs. Each emitted cursor is turned into a list of model objects through
 * DbModel.fromCursor. Overloads that take only a class look its URI up in uriToClass and throw
 * IllegalArgumentException when the class has no entry. The Rx3 variants build the same RxJava 1
 * stream and convert it with toV3. Two helpers build a parenthesised value list for SQL selections
 * and a ContentValues for writes.
 */
package com.fenletor.android.mezzo.db

import android.content.ContentValues
import android.net.Uri
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.NotificationSettings
import com.fenletor.android.mezzo.model.ProgramOption
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.model.TrustedWifi
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.android.mezzo.briteProvider
import rx.Observable

/**
 * Keys are model classes and values are their content URIs. A class missing here makes every
 * class-only overload below throw, so a new model type needs an entry before it can be loaded
 * without an explicit uri.
 */
val uriToClass = mapOf<Class<out DbModel<*>>, Uri>(
    ZWaveDevice::class.java to MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
    WirelessDevice::class.java to MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
    ZWaveSubDevice::class.java to MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES,
    Room::class.java to MezzoContentProvider.CONTENT_URI_ROOMS,
    Group::class.java to MezzoContentProvider.CONTENT_URI_GROUPS,
    TrustedWifi::class.java to MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS,
    Contact::class.java to MezzoContentProvider.CONTENT_URI_CONTACTS,
    Mezzo::class.java to MezzoContentProvider.CONTENT_URI_MEZZO,
    SphereUser::class.java to MezzoContentProvider.CONTENT_URI_SPHERE_USER,
    Wizard::class.java to MezzoContentProvider.CONTENT_URI_WIZARD,
    HubEvent::class.java to MezzoContentProvider.CONTENT_URI_EVENTS,
    Geofence::class.java to MezzoContentProvider.CONTENT_URI_GEOFENCES,
    NewScene::class.java to MezzoContentProvider.CONTENT_URI_NEW_SCENES,
    ZwAdditionalData::class.java to MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL,
    HubUser::class.java to MezzoContentProvider.CONTENT_URI_PHONES,
    Timer::class.java to MezzoContentProvider.CONTENT_URI_TIMERS,
    WebAction::class.java to MezzoContentProvider.CONTENT_URI_WEB_ACTION,
    VirtualDevice::class.java to MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES,
    NotificationSettings::class.java to MezzoContentProvider.CONTENT_URI_NOTIFICATION_SETTINGS,
    AppConfigDbModel::class.java to MezzoContentProvider.CONTENT_URI_APP_CONFIG,
    ProgramOption::class.java to MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS
)

fun <T : DbModel<T>> loadFromDatabase(uri: Uri, clazz: Class<T>,
                                      sortOrder: String?): Observable<List<T>> {
    // Projection, selection and selection args are all null, so every column of every row is read.
    // The final false is the same flag exposed as notifyForDesc in the full overload.
    return briteProvider.createQuery(uri, null, null, null, sortOrder, false)
        .mapToList {
            // Runs once for each cursor row and builds one instance of clazz from it.
            DbModel.fromCursor(it, clazz)
        }
}

fun <T : DbModel<T>> loadFromDatabase(uri: Uri, clazz: Class<T>): Observable<List<T>> {
    return briteProvider.createQuery(uri, null, null, null, null, false)
        .mapToList {
            DbModel.fromCursor(it, clazz)
        }
}

/**
 * The defaults let callers name only the query parts they need. The other functions in this file
 * eventually delegate to this overload or to the two shorter uri-based ones.
 */
fun <T : DbModel<T>> loadFromDatabase(uri: Uri, clazz: Class<T>,
                                      projection: Array<String>?=null,
                                      selection: String? = null, selectionArgs: Array<String>? = null,
                                      sortOrder: String? = null, notifyForDesc: Boolean = false)
        : Observable<List<T>> {
    return briteProvider
        .createQuery(uri, projection, selection, selectionArgs, sortOrder, notifyForDesc)
        .mapToList {
            DbModel.fromCursor(it, clazz)
        }
}

fun <T : DbModel<T>> loadFromDatabaseRx3(uri: Uri, clazz: Class<T>,
                                      projection: Array<String>?=null,
                                      selection: String? = null,
                                      selectionArgs: Array<String>? = null,
                                      sortOrder: String? = null,
                                      notifyForDesc: Boolean = false)
        : io.reactivex.rxjava3.core.Observable<List<T>> {
    // Rows are mapped in the RxJava 1 chain and only the finished stream is converted. Downstream
    // code therefore sees the same lists as the RxJava 1 variant.
    return toV3 (briteProvider
        .createQuery(uri, projection, selection, selectionArgs, sortOrder, notifyForDesc)
        .mapToList {
            DbModel.fromCursor(it, clazz)
        })
}


/**
 * Unlike the other class-only overloads, the lookup here uses clazz rather than T::class.java. An
 * explicit uri skips the map entirely.
 */
inline fun <reified T : DbModel<T>> loadEntityFromDatabaseRx3(uri: Uri? = null, clazz: Class<T>,
                                      projection: Array<String>?=null,
                                      selection: String? = null,
                                      selectionArgs: Array<String>? = null,
                                      sortOrder: String? = null,
                                      notifyForDesc: Boolean = false)
        : io.reactivex.rxjava3.core.Observable<Optional<T>> {
    // Without an explicit uri, the one registered for the class is used
    var uri = uri ?: uriToClass[clazz]?: throw IllegalArgumentException("Not found uri for class ${T::class.java}")
    // Only the first mapped row is kept, and later rows are discarded. When the query returns no
    // rows, null is passed to asOptional, so an emission is still produced.
    return  toV3 (
        briteProvider
        .createQuery(uri, projection, selection, selectionArgs, sortOrder, notifyForDesc)
        .mapToList {
            DbModel.fromCursor(it, clazz)
        }
        .map { asOptional(it.firstOrNull()) }
    )
}


/**
 * Because the function is inline with reified T, the map key is taken from the type argument at
 * the call site. The clazz parameter is only forwarded for row mapping.
 */
inline fun <reified T : DbModel<T>> loadFromDatabase(clazz: Class<T>,
                                      sortOrder: String?): Observable<List<T>> {
    val uri = uriToClass[T::class.java] ?: throw IllegalArgumentException(
        "Not found uri for class ${T::class.java}")
    return loadFromDatabase(uri, clazz, sortOrder)
}

/**
 * Same lookup as above, then it delegates to the two-argument uri overload with no sort order.
 */
inline fun <reified T : DbModel<T>> loadFromDatabase(clazz: Class<T>): Observable<List<T>> {
    val uri = uriToClass[T::class.java] ?: throw IllegalArgumentException(
        "Not found uri for class ${T::class.java}")
    return loadFromDatabase(uri, clazz)
}

/**
 * Builds the plain RxJava 1 query through the two-argument uri overload and wraps the result with
 * toV3.
 */
inline fun <reified T : DbModel<T>> loadFromDatabaseRx3(clazz: Class<T>): io.reactivex.rxjava3.core.Observable<List<T>> {
    val uri = uriToClass[T::class.java] ?: throw IllegalArgumentException(
        "Not found uri for class ${T::class.java}")
    return toV3 (loadFromDatabase(uri, clazz))
}

/**
 * Passes every query part through unchanged to the uri-based Rx3 overload after resolving the URI.
 */
inline fun <reified T : DbModel<T>> loadFromDatabaseRx3(clazz: Class<T>,
                                      projection: Array<String>?=null,
                                      selection: String? = null, selectionArgs: Array<String>? = null,
                                      sortOrder: String? = null, notifyForDesc: Boolean = false)
        : io.reactivex.rxjava3.core.Observable<List<T>> {
    val uri = uriToClass[T::class.java] ?: throw IllegalArgumentException(
        "Not found uri for class ${T::class.java}")
    return loadFromDatabaseRx3(uri, clazz, projection, selection, selectionArgs, sortOrder, notifyForDesc)
}

/**
 * RxJava 1 counterpart of the function above. It resolves the URI the same way and then forwards
 * to the full uri-based overload.
 */
inline fun <reified T : DbModel<T>> loadFromDatabase(clazz: Class<T>,
                                      projection: Array<String>?=null,
                                      selection: String? = null, selectionArgs: Array<String>? = null,
                                      sortOrder: String? = null, notifyForDesc: Boolean = false)
        : Observable<List<T>> {
    val uri = uriToClass[T::class.java] ?: throw IllegalArgumentException(
        "Not found uri for class ${T::class.java}")
    return loadFromDatabase(uri, clazz, projection, selection, selectionArgs, sortOrder, notifyForDesc)
}

/**
 * Joins values with ", " inside parentheses and does no quoting or escaping. For example, ["3",
 * "7"] gives "(3, 7)", a single "3" gives "(3)", and an empty list gives "()". String values must
 * therefore already carry their own quotes to be valid inside an IN clause.
 */
fun createSelectionList(argsList: List<String>): String {
    val builder = StringBuilder("(")
    argsList.forEachIndexed { index, value ->
        builder.append(if (index == 0) value else ", $value")
    }
    return builder.append(")").toString()
}

/**
 * Each pair is dispatched on its runtime type to the matching ContentValues.put overload. For
 * example, contentValuesOf("name" to "a", "id" to 5L) stores a String and a Long. A repeated key
 * replaces the earlier value, because put overwrites.
 */
fun contentValuesOf(vararg pairs: Pair<String, Any?>) = ContentValues().apply {
    pairs.forEach {
        val key = it.first
        when (val value = it.second) {
            // A null value must go through putNull, since put has no overload that accepts an
            // untyped null.
            null -> putNull(key)
            is Boolean -> put(key, value)
            is String -> put(key, value)
            is ByteArray -> put(key, value)
            is Double -> put(key, value)
            is Float -> put(key, value)
            is Int -> put(key, value)
            is Long -> put(key, value)
            is Short -> put(key, value)
            is Byte -> put(key, value)
            else -> throw IllegalArgumentException("Unsupported type:" +
                    "${value::class.simpleName} to put into ContentValues")
        }
    }
}
