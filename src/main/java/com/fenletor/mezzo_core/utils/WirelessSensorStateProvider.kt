package com.fenletor.mezzo_core.utils

/**
 * Reads the unsealed state of detectors. The hub answers per group of 32 detectors with a bit
 * mask: bit n of group g is detector g * 32 + n + 1. Each group is asked once.
 */
class WirelessSensorStateProvider(private val unsealStatus: (context: Long, group: Int) -> Int) {

    fun getFor(ids: List<Long>, context: Long): Map<Long, Boolean> {
        val masks = HashMap<Int, Int>()
        return ids.associateWith { id ->
            val group = ((id - 1) / GROUP_SIZE).toInt()
            val mask = masks.getOrPut(group) { unsealStatus(context, group) }
            mask and (1 shl ((id - 1) % GROUP_SIZE).toInt()) != 0
        }
    }

    companion object {
        private const val GROUP_SIZE = 32
    }
}
