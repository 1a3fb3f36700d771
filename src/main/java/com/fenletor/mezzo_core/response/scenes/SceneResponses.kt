package com.fenletor.mezzo_core.response.scenes

import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

/**
 * number is the scene number the hub gave the new scene.
 */
class CreateSceneResponse(result: Int, val number: Int) : BaseMezzoCoreResponse(result)

/**
 * One JSON string per scene: {"scene": {...}, "conditions": [...], "actions": [...]}.
 */
class SceneListResponse(result: Int, val scenes: List<String>) : BaseMezzoCoreResponse(result)

class SceneResponse(result: Int, val scene: String?) : BaseMezzoCoreResponse(result)

class SceneStatusResponse(val resultCode: Int, val isEnabled: Boolean)

data class ScenesStatusResponse(val resultCode: Int, val statuses: Map<Int, Boolean>)
