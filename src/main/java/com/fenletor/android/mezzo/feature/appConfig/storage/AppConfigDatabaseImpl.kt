/*
 * Keeps app config rows, one per device type, in the app config table behind the content provider,
 * read and written through cupboard. createOrUpdateAll first deletes extra rows that share a
 * device type. It then gives each incoming config the id of the stored row with the same type
 * before calling updateDb. Reads come as a single-type query, a full list, or a Flow from
 * DatabaseObserver that runs on the injected background dispatcher.
 */
package com.fenletor.android.mezzo.feature.appConfig.storage

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDeviceTypeDb
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AppConfigDatabaseImpl(
    private val backgroundDispatcher: CoroutineDispatcher
) : AppConfigDatabase {

    override fun createOrUpdateAll(configs: List<AppConfigDbModel>) {
        // Duplicates are cleared first so that the idMap built below maps each device type to the
        // one surviving row.
        removeDuplicates()
        val appConfigs = getAllAppConfigs()
        val idMap = appConfigs.associate { it.deviceType to it.id }
        configs.forEach { config ->
            val prevConfigId = idMap[config.deviceType]
            // A config whose device type has no stored row keeps its own id.
            prevConfigId?.let {
                config.id = it
            }
            config.updateDb()
        }
    }

    /**
     * Matches the device_type column against the enum constant's name; get() yields one row or
     * null.
     */
    override fun getAppConfig(configType: AppConfigDeviceTypeDb): AppConfigDbModel? {
        return cupboard
            .query(MezzoContentProvider.CONTENT_URI_APP_CONFIG, AppConfigDbModel::class.java)
            .withSelection("device_type = ?", configType.name)
            .get()
    }

    override fun getAllAppConfigs(): List<AppConfigDbModel> {
        return cupboard.query(MezzoContentProvider.CONTENT_URI_APP_CONFIG, AppConfigDbModel::class.java).list()
    }

    override fun getAllAppConfigsFlow(): Flow<List<AppConfigDbModel>> {
        return DatabaseObserver.observeEntity(
            entityClass = AppConfigDbModel::class.java,
            uri = MezzoContentProvider.CONTENT_URI_APP_CONFIG,
            dispatcher = backgroundDispatcher
        )
    }

    /**
     * The first row seen for each type is kept and later ones are deleted. Null types are never
     * added to the set, so rows with a null deviceType never count as duplicates. For example,
     * rows A(X), B(X), C(null) and D(null) lead to only B being deleted.
     */
    override fun removeDuplicates() {
        val appConfigs = getAllAppConfigs()
        val duplicates = mutableListOf<AppConfigDbModel>()
        val types = mutableSetOf<AppConfigDeviceTypeDb?>()
        for (config in appConfigs) {
            if (types.contains(config.deviceType)) {
                duplicates.add(config)
            } else {
                config.deviceType?.let { types.add(it) }
            }
        }
        duplicates.forEach { config -> config.delete() }
    }

    override fun deleteAll() {
        // A null selection with no arguments removes every row at the app config URI.
        cupboard.delete(MezzoContentProvider.CONTENT_URI_APP_CONFIG, null, *emptyArray<String>())
    }
}
