/*
 * Converts a core-library central scene record into this app's model, copying the two integer
 * fields and converting every entry of its node list through CentralSceneNodeInfo.fromCore.
 */
package com.fenletor.android.mezzo.model

import com.fenletor.mezzo_core.model.zw.CentralSceneInfo as CoreCentralSceneInfo

class CentralSceneInfo(
    val identical: Int,
    val slowRefreshSupport: Int,
    val nodesInfo: List<CentralSceneNodeInfo>) {

    companion object {
        @JvmStatic
        fun fromCore(centralSceneInfo: CoreCentralSceneInfo): CentralSceneInfo {
            return CentralSceneInfo(
                centralSceneInfo.identical,
                centralSceneInfo.slowRefreshSupport,
                centralSceneInfo.nodesInfo.map { CentralSceneNodeInfo.fromCore(it) },
            )
        }
    }
}
