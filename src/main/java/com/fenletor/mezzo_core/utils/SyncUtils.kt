package com.fenletor.mezzo_core.utils

import com.fenletor.mezzo_core.response.SyncCountersCoreResponse

object SyncUtils {
    init {
        System.loadLibrary("mezzo_core")
    }

    /**
     * The hub's change counters (general, scenes, Z-Wave); a counter that moved means that part
     * needs a sync.
     */
    @JvmStatic
    external fun getCountersValue(context: Long): SyncCountersCoreResponse
}
