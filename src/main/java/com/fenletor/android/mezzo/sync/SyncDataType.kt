/*
 * Lists each kind of hub data the app syncs. Each entry pairs a factory for the Rx stream that
 * fetches that data with the entries it depends on, a HubCounter category, a progress string
 * resource and a continueSyncOnError flag. Every build lambda looks up its requester or use case
 * from the Koin container only when the lambda runs, so creating the enum resolves no
 * dependencies. The relation sets form a dependency graph. buildRelationsGraph expands that graph,
 * so asking for a few types also yields everything they need, placed ahead of them.
 */
package com.fenletor.android.mezzo.sync

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.icons.IDevicesIconsApiRequester
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IContactsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.api.requester.timers.ITimersSocketRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.di.KoinScopeProvider
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.model.DeviceSetFactory
import com.fenletor.android.mezzo.mvi.useCase.NotificationsUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.MezzoLightSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.ScenesSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.UsersSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.VirtualSwitchesSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.ZWaveSyncUseCase
import com.fenletor.android.mezzo.utils.flowable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import io.reactivex.rxjava3.core.Flowable
import org.koin.core.component.KoinComponent

/**
 * build creates new Flowable objects on every call, and its element type is left open because the
 * entries emit unrelated results. relation is null when an entry needs nothing else. Every
 * non-null set here names only entries declared above it, which keeps the recursive expansion
 * finite. continueSyncOnError stays false unless an entry sets it.
 */
enum class SyncDataType(
    val build: () -> Flowable<*>,
    val relation: Set<SyncDataType>?,
    val syncCounter: HubCounter,
    @StringRes val syncText: Int,
    val continueSyncOnError: Boolean = false
) {

    ROOMS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IDeviceSetSocketRequester>()
                // device set type 1: rooms
                requester.getDeviceSetList(DeviceSetFactory.ROOM_TYPE)
            }
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_rooms
    ),

    GROUPS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IDeviceSetSocketRequester>()
                // device set type 0: groups
                requester.getDeviceSetList(DeviceSetFactory.GROUP_TYPE)
            }
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_groups
    ),

    /**
     * concatArray subscribes to each source only after the previous one completes. The five group
     * program options are therefore read in list order, and the cloud connection and cellular type
     * options follow them. An error in any of the seven ends the combined stream.
     */
    ABOUT(
        build = {
            val poGroups = listOf(
                GroupProgramOptionsEnum.PO8301,
                GroupProgramOptionsEnum.PO8302,
                GroupProgramOptionsEnum.PO8303,
                GroupProgramOptionsEnum.PO8304,
                GroupProgramOptionsEnum.PO8306
            )

            Flowable.concatArray(
                *poGroups.map {
                    // Each mapped block captures its own enum value as it and looks up the
                    // requester inside the block, not once for all five reads.
                    flowable {
                        val requester = KoinScopeProvider.koin.get<IPoSocketRequester>()
                        requester.getGroupPo(it)
                    }
                }.toTypedArray(),
                flowable {
                    val useCase = KoinScopeProvider.koin.get<GetProgramOptionUseCase>()
                    useCase.getProgramOption(ProgramOption.CloudConnection)
                },
                flowable {
                    val useCase = KoinScopeProvider.koin.get<GetProgramOptionUseCase>()
                    useCase.getProgramOption(ProgramOption.CellularType)
                }
            )
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_about
    ),

    /**
     * EVENTS is one of the entries with continueSyncOnError set to true. It uses the SKIP counter
     * category.
     */
    EVENTS(
        build = {
            flowable {
                val useCase = KoinScopeProvider.koin.get<EventsSyncUseCase>()
                useCase.refreshEventsConfig()
            }
        },
        relation = null,
        syncCounter = HubCounter.SKIP,
        syncText = R.string.sync_events,
        continueSyncOnError = true
    ),

    /**
     * Sphere users are requested only after the hub users stream has completed.
     */
    HUB_USERS(
        build = {
            Flowable.concat(
                flowable {
                    val useCase = KoinScopeProvider.koin.get<UsersSyncUseCase>()
                    useCase.refreshHubUsers()
                },
                flowable {
                    val useCase = KoinScopeProvider.koin.get<UsersSyncUseCase>()
                    useCase.refreshSphereUsers()
                }
            )
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_users
    ),

    GEOFENCES(
        build = {
            flowable {
                val repository = KoinScopeProvider.koin.get<GeofencesRepository>()
                repository.syncRx()
            }
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_geofences
    ),

    /**
     * Depends on ROOMS and GROUPS, so expanding ZWAVE brings both device set lists into the same
     * sync. It is the only entry using the ZWAVE counter category.
     */
    ZWAVE(
        build = {
            flowable {
                val useCase = KoinScopeProvider.koin.get<ZWaveSyncUseCase>()
                useCase.syncZWaveDevices()
            }
        },
        relation = setOf(ROOMS, GROUPS),
        syncCounter = HubCounter.ZWAVE,
        syncText = R.string.sync_zwave_devices
    ),

    /**
     * Has the same relation set as ZWAVE. When both are expanded together, ROOMS and GROUPS still
     * appear once, because the results are merged as sets.
     */
    WIRELESS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IWirelessSocketRequester>()
                requester.getWirelessDevices()
            }
        },
        relation = setOf(ROOMS, GROUPS),
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_twr_devices
    ),

    TIMERS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<ITimersSocketRequester>()
                requester.getTimers()
            }
        },
        relation = null,
        syncCounter = HubCounter.GENERAL,
        syncText = R.string.sync_timers,
        continueSyncOnError = true
    ),

    VIRTUAL_SWITCHES(
        build = {
            flowable {
                val useCase = KoinScopeProvider.koin.get<VirtualSwitchesSyncUseCase>()
                useCase.syncVirtualSwitches()
            }
        },
        relation = null,
        syncCounter = HubCounter.SCENE,
        syncText = R.string.sync_virtual_switches,
        continueSyncOnError = true
    ),

    /**
     * The progress reset runs first, then web actions, then scenes, each starting after the
     * previous stream completes. This relation set is the widest here. Through ZWAVE and WIRELESS,
     * its expansion also reaches ROOMS and GROUPS.
     */
    SCENES(
        build = {
            Flowable.concat(
                flowable {
                    val useCase = KoinScopeProvider.koin.get<ScenesSyncUseCase>()
                    useCase.resetScenesProgress()
                },
                flowable {
                    val useCase = KoinScopeProvider.koin.get<ScenesSyncUseCase>()
                    useCase.getWebActions()
                },
                flowable {
                    val useCase = KoinScopeProvider.koin.get<ScenesSyncUseCase>()
                    useCase.getScenes()
                }
            )
        },
        relation = setOf(HUB_USERS, GEOFENCES, ZWAVE, WIRELESS, TIMERS, VIRTUAL_SWITCHES),
        syncCounter = HubCounter.SCENE,
        syncText = R.string.sync_scenes,
        continueSyncOnError = true
    ),

    /**
     * Names only SCENES, but expansion pulls in the whole chain behind SCENES as well (see the
     * trace on buildRelationsGraph).
     */
    SCENES_ORDER(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<ISphereSortApiRequester>()
                requester.getScenesSortOrder()
            }
        },
        relation = setOf(SCENES),
        syncCounter = HubCounter.SKIP,
        syncText = R.string.sync_scenes_state
    ),

    LIGHT(
        build = {
            flowable {
                val useCase = KoinScopeProvider.koin.get<MezzoLightSyncUseCase>()
                useCase.syncMezzoLight()
            }
        },
        relation = null,
        syncText = R.string.sync_lights,
        syncCounter = HubCounter.GENERAL
    ),

    /**
     * Four sources run strictly in sequence: Z-Wave device states, detector states, Z-Wave
     * notifications, then device sort order. ZWaveSyncUseCase is looked up separately for the
     * first and third steps.
     */
    DEVICES_STATE(
        build = {
            Flowable.concat(
                flowable {
                    val useCase = KoinScopeProvider.koin.get<ZWaveSyncUseCase>()
                    useCase.syncZWaveDeviceStates()
                },
                flowable {
                    val requester = KoinScopeProvider.koin.get<IWirelessSocketRequester>()
                    requester.updateDetectorsState()
                },
                flowable {
                    val useCase = KoinScopeProvider.koin.get<ZWaveSyncUseCase>()
                    useCase.syncNotifications()
                },
                flowable {
                    val requester = KoinScopeProvider.koin.get<ISphereSortApiRequester>()
                    requester.getDevicesSortOrder()
                },
            )
        },
        relation = setOf(ZWAVE, WIRELESS),
        syncCounter = HubCounter.SKIP,
        syncText = R.string.sync_devices_states
    ),

    /**
     * Shares the sync_devices_states text with DEVICES_STATE and ICONS, so these three steps show
     * the same progress label.
     */
    WIRELESS_BATTERIES_ARM_STATUSES_AUXES_STATUSES(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IPoSocketRequester>()
                requester.getGroupPo(GroupProgramOptionsEnum.PO8702)
            }
        },
        relation = setOf(WIRELESS),
        syncCounter = HubCounter.SKIP,
        syncText = R.string.sync_devices_states
    ),

    /**
     * LIGHT has no relations of its own. Expanding ICONS therefore adds LIGHT alone, plus ROOMS
     * and GROUPS through WIRELESS and ZWAVE.
     */
    ICONS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IDevicesIconsApiRequester>()
                requester.getIcons()
            }
        },
        relation = setOf(WIRELESS, ZWAVE, LIGHT),
        syncCounter = HubCounter.SKIP,
        syncText = R.string.sync_devices_states
    ),

    TRUSTED_WIFIS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IUnitDeviceApiRequester>()
                requester.getUnitDevicesList()
            }
        },
        relation = null,
        syncText = R.string.sync_trusted_wifis,
        syncCounter = HubCounter.SKIP
    ),

    NOTIFICATION_SETTINGS(
        build = {
            flowable {
                val useCase = KoinScopeProvider.koin.get<NotificationsUseCase>()
                useCase.getAndUpdateNotificationSettings()
            }
        },
        relation = null,
        syncText = R.string.sync_notification_settings,
        syncCounter = HubCounter.SKIP,
        continueSyncOnError = true
    ),

    CONTACTS(
        build = {
            flowable {
                val requester = KoinScopeProvider.koin.get<IContactsApiRequester>()
                requester.getContactList()
            }
        },
        relation = null,
        syncText = R.string.sync_contacts,
        syncCounter = HubCounter.SKIP
    );

    companion object : KoinComponent {

        /**
         * Returns the given types together with everything their relations reach, recursively.
         * Results are merged with Set plus, which keeps insertion order, so dependencies come
         * before the type that needs them. For example, SCENES_ORDER expands SCENES, whose
         * relations map to {HUB_USERS}, {GEOFENCES}, {ROOMS, GROUPS, ZWAVE}, {ROOMS, GROUPS,
         * WIRELESS}, {TIMERS} and {VIRTUAL_SWITCHES}. These reduce to eight entries, then SCENES
         * is appended, then SCENES_ORDER. Duplicates such as ROOMS keep their first position.
         */
        fun buildRelationsGraph(vararg types: SyncDataType): Set<SyncDataType> {
            // Calling with no types returns every entry. The same branch would apply to an empty
            // relation set, which is why entries with no dependencies use null rather than an
            // empty set.
            return types.takeIf { it.isNotEmpty() }
                ?.map { type ->
                    type.relation?.let { buildRelationsGraph(*it.toTypedArray()) + type } ?: setOf(type)
                }
                ?.reduce { acc, set -> acc + set }
                ?: SyncDataType.entries.toSet()
        }

    }
}
