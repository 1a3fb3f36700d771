/*
 * Supplies the hub's scene list for a native context; it can be given as a lambda.
 */
package com.fenletor.mezzo_core.endpoint.scene

import com.fenletor.mezzo_core.response.scenes.SceneListResponse

fun interface ISceneProvider {
    fun getSceneList(context: Long): SceneListResponse
}
