/*
 * Keeps one lazily built instance each of the arm, wireless, user and Z-Wave endpoints, and builds
 * backup endpoints by wiring native calls in as provider lambdas. The factory itself is a lazily
 * created companion singleton. Each getBackupEndpoint call makes a new BackupEndpoint. Its scene,
 * room and group lambdas throw MezzoCoreError when the hub returns an error result or no list.
 */
package com.fenletor.mezzo_core.endpoint.factory

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.MezzoProgramOptions
import com.fenletor.mezzo_core.MezzoRoomGroups
import com.fenletor.mezzo_core.MezzoScenes
import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.endpoint.ArmEndpoint
import com.fenletor.mezzo_core.endpoint.BackupEndpoint
import com.fenletor.mezzo_core.endpoint.UserEndpoint
import com.fenletor.mezzo_core.endpoint.WirelessEndpoint
import com.fenletor.mezzo_core.endpoint.zwave.ZwaveEndpoint
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class EndpointsFactory {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build a single
     * ArmEndpoint.
     */
    val armEndpoint by lazy { ArmEndpoint() }

    val wirelessEndpoint by lazy { WirelessEndpoint() }

    val usersEndpoint by lazy { UserEndpoint() }

    val zwaveEndpoint by lazy { ZwaveEndpoint() }

    /**
     * A backup endpoint reading every section straight from the hub.
     */
    fun getBackupEndpoint(): BackupEndpoint = BackupEndpoint(
        { context, programOption, needRetries -> MezzoProgramOptions.getProgramOption(context, programOption, needRetries) },
        { context -> MezzoCore.getZwaveDevices(context).toList() },
        { context -> MezzoWirelessDevices.getWirelessDevices(context) },
        { context -> MezzoScenes.getSceneList(context).also { ErrorValidatePolicy.DEFAULT.validate(it) } },
        { context -> MezzoRoomGroups.getHubRoomList(context)?.toList() ?: throw MezzoCoreError(-1, "No room list") },
        { context -> MezzoRoomGroups.getHubGroupList(context)?.toList() ?: throw MezzoCoreError(-1, "No group list") }
    )

    companion object {
        // Renames the Java getter to instance(), leaving getInstance free for the method below;
        // otherwise the two would clash on the JVM.
        @get:JvmName("instance")
        val instance: EndpointsFactory by lazy { EndpointsFactory() }

        // Lets Java call EndpointsFactory.getInstance() statically without going through
        // Companion.
        @JvmStatic
        fun getInstance(): EndpointsFactory = instance
    }
}
