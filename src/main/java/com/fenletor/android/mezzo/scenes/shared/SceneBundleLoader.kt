/*
 * Runs ten provider lookups at once, each as a separate async child of the receiver scope, and
 * turns their results into a single SceneBundle. The only link between a lookup and its typed
 * value is its position in the awaitAll argument list.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads all scene entity lists in parallel and combines them into one bundle.
suspend fun CoroutineScope.loadSceneBundle(
    provider: SceneEntityProvider
): SceneBundle {

    // This call suspends until every deferred has finished. If any lookup throws, awaitAll
    // rethrows that exception and no bundle is built.
    return awaitAll(
        async {
            geofenceEntities(provider)
        }, async {
            zWaveDeviceEntities(provider)
        }, async {
            wirelessDeviceEntities(provider)
        }, async {
            groupEntities(provider)
        }, async {
            roomEntities(provider)
        }, async {
            virtualSwitchIds(provider)
        }, async {
            sphereUserEntities(provider)
        }, async {
            sceneEntities(provider)
        }, async {
            retriggeringTimerNumbers(provider)
        }, async {
            timerEntities(provider)
        }
    ).run {
        // Results come back as a list in argument order, so get(n) must match the n-th async
        // block. Because generics are erased, these casts go unchecked, and a mismatch shows up
        // only later as a ClassCastException on element access.
        val geofences = get(0) as List<GeofenceSceneEntity>;
        val zWaveDevices = get(1) as List<ZWaveSceneDevice>;
        val wirelessDevices = get(2) as List<WirelessSceneDevice>;
        val groups = get(3) as List<SceneGroup>;
        val rooms = get(4) as List<SceneRoom>;
        val virtualSwitchNumbers = get(5) as List<Int>;
        val users = get(6) as List<SharedSceneEntity>;
        val scenes = get(7) as List<SharedSceneEntity>;
        val usedRetriggeringTimerNumbers = get(8) as List<Int>;
        val timers = get(9) as List<SceneTimer>;
        // These arguments follow a different order from the fetch indices above. They must match
        // SceneBundle's parameter order.
        SceneBundle(
            zWaveDevices, rooms, groups, scenes, geofences,
            users, timers, usedRetriggeringTimerNumbers, wirelessDevices, virtualSwitchNumbers
        )
    }
}
