package com.fenletor.mezzo_core.response.firmware

import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

/**
 * Progress of a firmware upgrade: the step, its progress and the total progress in percent.
 */
class FirmwareUpgradeStatusResponse(
    result: Int,
    val step: Int,
    val stepProgress: Int,
    val totalProgress: Int
) : BaseMezzoCoreResponse(result)
