/*
 * Defines the hub program options as typed keys, each pairing a numeric key with a label resource
 * and, through its subclass, a text-to-value parser. Stored values are always text: `get` and the
 * two streams read that text and pass it through `convert`, while `toHubValue` turns a typed value
 * back into text for `saveValue`, which takes a String rather than T. Reads happen either once
 * through the `HubProgramOption` index or continuously, as an RxJava stream from a database query
 * or as a coroutine Flow from `DatabaseObserver`.
 */
package com.fenletor.android.mezzo.utils.programOptions

import android.net.Uri
import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.db.EntityListMapper
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.ProgramOption as HubProgramOption
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * poNumber is used in three ways: as the index into `HubProgramOption`, as the `key` column in the
 * SQL filter, and as the `key` field compared in the Flow filter.
 */
sealed class ProgramOption<T>(val poNumber: Int, @StringRes val activityDescriptionRes: Int) {
    object HomeSsid : StringProgramOption(1318, R.string.program_options_my_activity_home_ssid)
    object ZWaveRevision : StringProgramOption(1328, R.string.program_options_my_activity_zwave_rev)
    object MainBoardRevision : StringProgramOption(1327, R.string.program_options_my_activity_main_board_rev)
    object BootLoaderRevision : StringProgramOption(1329, R.string.program_options_my_activity_bootloader_rev)
    object VoiceFileRevision : StringProgramOption(1330, R.string.program_options_my_activity_voice_file_rev)
    object CellularRevision : StringProgramOption(1331, R.string.program_options_my_activity_cellular_module_rev)
    object RouterRevision : StringProgramOption(1332, R.string.program_options_my_activity_router_rev)
    object Serial : StringProgramOption(1333, R.string.program_options_my_activity_serial)
    object UnitToken : StringProgramOption(1337, R.string.program_options_my_activity_unit_token)
    object FirmwareVersion : StringProgramOption(1340, R.string.program_options_my_activity_firmware_version)
    object SimIccid : StringProgramOption(1352, R.string.program_options_my_activity_sim_iccid)
    object CellularImeiNumber : StringProgramOption(1341, R.string.program_options_my_activity_imei)
    object MezzoSsid : StringProgramOption(1316, R.string.program_options_my_activity_mezzo_ssid)
    object MezzoPassword : StringProgramOption(1317, R.string.program_options_my_activity_mezzo_password)
    object HomePassword : StringProgramOption(1319, R.string.program_options_my_activity_home_password)
    object NessCloudIpAddress : StringProgramOption(1321, R.string.program_options_my_activity_cloud_ip)
    object CellularMac : StringProgramOption(1324, R.string.program_options_my_activity_cellular_mac)
    object Apn : StringProgramOption(1326, R.string.program_options_my_activity_apn)
    object MezzoErrors : StringProgramOption(1242, R.string.program_options_my_activity_error_codes)
    object PrimaryCloudDomain : StringProgramOption(1367, R.string.program_options_my_activity_primary_cloud_domain)
    object SecondaryCloudDomain : StringProgramOption(1368, R.string.program_options_my_activity_secondary_cloud_domain)
    object SecondaryIp : StringProgramOption(1358, R.string.program_options_my_activity_secondary_cloud_ip)
    object ZonesNumber : StringProgramOption(1375, R.string.program_options_my_activity_number_of_zones)

    object NessCloudPort : IntProgramOption(1322, R.string.program_options_my_activity_cloud_port)
    object CellularDialler : IntProgramOption(1311, R.string.program_options_my_activity_celluar_op_mode)
    object Volume : IntProgramOption(1312, R.string.program_options_my_activity_main_volume)
    object MezzoLight : IntProgramOption(1315, R.string.program_options_my_activity_light_level)
    object RouterMode : IntProgramOption(1320, R.string.program_options_my_activity_router_mode)
    object HomeProtection : IntProgramOption(1334, R.string.program_options_my_activity_home_protection)
    object MedicalAbortTime : IntProgramOption(1309, R.string.program_options_my_activity_security_alarm_abort_time) {
        // "%02d" left-pads to at least two digits: 5 becomes "05" and 30 stays "30". It never
        // truncates, so 120 stays "120". Locale.ROOT keeps the digits ASCII whatever the device
        // locale.
        override fun toHubValue(value: Int): String = String.format(Locale.ROOT, "%02d", value)
    }
    object AbortTime : IntProgramOption(1308, R.string.program_options_my_activity_panic_alarm_abort_time) {
        override fun toHubValue(value: Int): String = String.format(Locale.ROOT, "%02d", value)
    }
    object EntryDelay : IntProgramOption(1300, R.string.program_options_my_activity_entry_delay_time) {
        override fun toHubValue(value: Int): String = String.format(Locale.ROOT, "%02d", value)
    }
    object ExitDelay : IntProgramOption(1301, R.string.program_options_my_activity_exit_delay_time) {
        override fun toHubValue(value: Int): String = String.format(Locale.ROOT, "%02d", value)
    }
    object GsmSignal : IntProgramOption(1231, R.string.program_options_my_activity_gsm_signal)
    object FactoryDefault : IntProgramOption(2000, R.string.program_options_my_activity_factory_reset)
    object ExternalAntenna : IntProgramOption(1339, R.string.program_options_my_activity_external_antenna)
    object CloudConnection : IntProgramOption(1347, R.string.program_options_my_activity_cloud_connection_method)
    object ClockMode : IntProgramOption(1336, R.string.program_options_my_activity_clock_mode)
    object SyncMode : IntProgramOption(1350, R.string.program_options_my_activity_sync_mode)
    object LowPowerMode : IntProgramOption(1342, R.string.program_options_my_activity_low_power_operation)
    object SecondaryPort : IntProgramOption(1359, R.string.program_options_my_activity_secondary_cloud_port)
    object Reboot : IntProgramOption(2003, R.string.program_options_my_activity_reboot_router)
    object FirmwareUpdateMode : IntProgramOption(1378, R.string.program_options_my_activity_firmware_update_mode)

    object AllVoices : BooleanProgramOption(1325, R.string.program_options_my_activity_voice_all)
    object PirEventReportToCloud : BooleanProgramOption(1372, R.string.program_options_my_activity_pir_event_reports_to_cloud)
    object SupervisionTime : BooleanProgramOption(1302, R.string.program_options_my_activity_supervision_time)
    object VoiceOnAlarm : BooleanProgramOption(1305, R.string.program_options_my_activity_voice_alarm)
    object VoiceOnArm : BooleanProgramOption(1304, R.string.program_options_my_activity_voice_arm)

    object HomeRouterIp : StringProgramOption(1349, R.string.program_options_my_activity_home_wifi_ip)
    object CellularType: StringProgramOption(1374, R.string.program_options_my_activity_cellular_type)

    /**
     * Stores the text exactly as given. A typed value reaches it only after `toHubValue`.
     */
    fun saveValue(value: String) {
        HubProgramOption[poNumber] = value
    }

    /**
     * Reads the current stored value once, without subscribing. It returns null when the key has
     * no entry or its text does not parse.
     */
    abstract fun get(): T?
    abstract fun convert(value: String?): T?
    abstract fun toHubValue(value: T): String

    @Suppress("CheckResult")
    fun getObservable(currentHub: Mezzo): Observable<T> {
        // Throws if `HubProgramOption` has no URI registered in `uriToClass`, so nothing is
        // queried.
        val uri: Uri = uriToClass[HubProgramOption::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${HubProgramOption::class.java}")
        // The filter is built by string interpolation from the hub id and poNumber.
        // `currentHub.id!!` throws if the hub has no id. Only the first matching row is used. An
        // absent row is wrapped as an empty optional, because the stream cannot carry null. It is
        // then bridged to RxJava 3.
        return briteProvider.createQuery(uri, null, "mezzo_id = ${currentHub.id!!} AND key = $poNumber", null, null, false)
                .mapToList(EntityListMapper(HubProgramOption::class.java))
                .map { it.firstOrNull().asOptional() }
                .toV3()
                .flatMap { optional ->
                    convert(optional.value?.value)?.let { Observable.just<T>(it) } ?: Observable.empty<T>()
                }
    }

    /**
     * Unlike `getObservable`, this filters entities in memory rather than in SQL, and it does not
     * need a non-null hub id: a null id is simply compared as null.
     */
    fun getFlow(currentHub: Mezzo, dispatcher: CoroutineDispatcher): Flow<T?> {
        return DatabaseObserver.observeOneEntity(
            HubProgramOption::class.java,
            { it.mezzoId == currentHub.id && it.key == poNumber },
            dispatcher
        ).map {
            // A missing entity or unparsable text is emitted as null, where `getObservable` would
            // skip it.
            convert(it?.value)
        }
    }

    /**
     * Text options pass values through unchanged in every direction, so `convert` returns null
     * only for null input.
     */
    sealed class StringProgramOption(poNumber: Int, activityDescriptionRes: Int)
        : ProgramOption<String>(poNumber, activityDescriptionRes) {
        override fun toHubValue(value: String) = value
        override fun convert(value: String?) = value
        override fun get() = HubProgramOption[poNumber]?.value
    }

    sealed class IntProgramOption(poNumber: Int, activityDescriptionRes: Int)
        : ProgramOption<Int>(poNumber, activityDescriptionRes) {
        /**
         * Plain decimal text with no padding, for example 7 becomes "7". The four delay and
         * abort-time objects override this with two-digit padding.
         */
        override fun toHubValue(value: Int) = value.toString()
        /**
         * `toIntOrNull` is strict: "12" gives 12, while " 12", "" and "1.5" all give null.
         */
        override fun convert(value: String?) = value?.toIntOrNull()
        /**
         * Same parsing as `convert`, applied to the stored entry for poNumber.
         */
        override fun get(): Int? = HubProgramOption[poNumber]?.value?.toIntOrNull()
    }

    sealed class BooleanProgramOption(poNumber: Int, activityDescriptionRes: Int)
        : ProgramOption<Boolean>(poNumber, activityDescriptionRes) {
        /**
         * Writes the numeric form only. `convert` also accepts the word forms on read.
         */
        override fun toHubValue(value: Boolean) = if (value) "1" else "0"

        /**
         * Delegates to `convert`, so reads from storage follow the same accepted spellings as the
         * streams.
         */
        override fun get(): Boolean? {
            return HubProgramOption[poNumber]?.value?.let {
                convert(it)
            }
        }

        /**
         * Only exact matches count. "0" and "false" give false, and "1" and "true" give true.
         * Anything else, such as "TRUE", "2" or null, gives null, which `getObservable` then
         * skips.
         */
        override fun convert(value: String?): Boolean? {
            return when (value) {
                "0", "false" -> false
                "1", "true" -> true
                else -> null
            }
        }
    }
}
