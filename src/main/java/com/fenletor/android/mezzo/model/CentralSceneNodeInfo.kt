/*
 * App-side model of one central scene, built from the core type by fromCore, which copies the
 * scene id and turns both collections into Kotlin lists.
 */
package com.fenletor.android.mezzo.model

import com.fenletor.mezzo_core.model.zw.CentralSceneNodeInfo as CoreCentralSceneNodeInfo

class CentralSceneNodeInfo(
    val sceneId: Int,
    val attributes: List<Int>,
    val associatedZwaveNodes: List<Int> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun fromCore(
            centralSceneNodeInfo: CoreCentralSceneNodeInfo
        ) = CentralSceneNodeInfo(
            sceneId = centralSceneNodeInfo.sceneId,
            attributes = centralSceneNodeInfo.attributes.toList(),
            associatedZwaveNodes = centralSceneNodeInfo.associatedZwaveNodes.toList(),
        )
    }
}
