/*
 * Native bindings that read and write hub program options for a connection context. The init block
 * loads the mezzo_core library before any of these external calls can run.
 */
package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.response.GetGroupProgramOptionCoreResponse
import com.fenletor.mezzo_core.response.GetProgramOptionResponse

object MezzoProgramOptions {
    init {
        System.loadLibrary("mezzo_core")
    }

    @JvmStatic
    external fun getProgramOption(context: Long, programOption: Int, needRetries: Boolean): GetProgramOptionResponse

    /**
     * True when the hub stored the value.
     */
    @JvmStatic
    external fun setProgramOption(context: Long, programOption: Int, value: String): Boolean

    @JvmStatic
    external fun getGroupPo(context: Long, groupProgramOption: Int, needRetries: Boolean): GetGroupProgramOptionCoreResponse
}
