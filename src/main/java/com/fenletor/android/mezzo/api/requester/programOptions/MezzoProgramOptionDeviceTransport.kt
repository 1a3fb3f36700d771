/*
 * Adapts the blocking CommandRouter to a suspending program option port. get, set and getGroup
 * each switch to the injected dispatcher and run one CommandRouter.makeRequest: its first lambda
 * calls the native MezzoProgramOptions function with the router's context, and its second maps the
 * hub's answer to a result. A negative result code or a false write becomes a Failure value. Any
 * Throwable thrown on the way is also caught and turned into a Failure, so callers only branch on
 * the result type. get and set share the call helper; getGroup repeats the pattern because it
 * returns a different result type.
 */
package com.fenletor.android.mezzo.api.requester.programOptions

import com.dradetia.programoptions.domain.ProgramOptionDeviceResult
import com.dradetia.programoptions.domain.ProgramOptionDeviceTransport
import com.dradetia.programoptions.group.GroupProgramOptionPayloadParser
import com.dradetia.programoptions.group.GroupProgramOptionResult
import com.fenletor.android.mezzo.api.connection.router.CommandRouter
import com.fenletor.mezzo_core.MezzoProgramOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The program options screens' way to the hub: raw program option numbers read and written over the
 * current connection through the [CommandRouter], off the caller's thread. A refused or failed call
 * is a Failure with its message, never an exception.
 */
class MezzoProgramOptionDeviceTransport(
    private val dispatcher: CoroutineDispatcher
) : ProgramOptionDeviceTransport {

    /**
     * A result below zero is a refusal: for number 7 and result -3 the Failure reads "Program
     * option 7 was not read (-3)". Otherwise the hub's message is the value. The final false is
     * the forceDirect flag, left off here as in the other reads.
     */
    override suspend fun get(number: Int): ProgramOptionDeviceResult = call("Get program option $number") {
        CommandRouter.makeRequest(
            { context -> MezzoProgramOptions.getProgramOption(context, number, true) },
            { response ->
                if (response.result < 0) ProgramOptionDeviceResult.Failure("Program option $number was not read (${response.result})")
                else ProgramOptionDeviceResult.Value(response.msg)
            },
            "Get program option $number",
            false
        )
    }

    /** The hub answers a write with true; the written value is then what the hub holds. */
    override suspend fun set(number: Int, value: String): ProgramOptionDeviceResult = call("Set program option $number") {
        CommandRouter.makeRequest(
            { context -> MezzoProgramOptions.setProgramOption(context, number, value) },
            { isSet ->
                if (isSet) ProgramOptionDeviceResult.Value(value)
                else ProgramOptionDeviceResult.Failure("Program option $number was not set")
            },
            "Set program option $number",
            false
        )
    }

    /**
     * The hub answers with bytes, which are decoded as UTF-8 before
     * GroupProgramOptionPayloadParser reads them. A missing message counts as a failed read, like
     * a negative code. The parser's own result, Failure included, is returned unchanged.
     */
    override suspend fun getGroup(number: Int): GroupProgramOptionResult = withContext(dispatcher) {
        try {
            CommandRouter.makeRequest(
                { context -> MezzoProgramOptions.getGroupPo(context, number, true) },
                { response ->
                    val message = response.msg
                    if (response.result < 0 || message == null) {
                        GroupProgramOptionResult.Failure("Group program option $number was not read (${response.result})")
                    } else {
                        GroupProgramOptionPayloadParser.parse(number, String(message, Charsets.UTF_8))
                    }
                },
                "Get group program option $number",
                false
            )
        } catch (e: Throwable) {
            GroupProgramOptionResult.Failure(e.message ?: "Group program option $number was not read")
        }
    }

    /**
     * what only names the operation in the fallback message, which is used when the caught
     * Throwable carries no message of its own.
     */
    private suspend fun call(what: String, request: () -> ProgramOptionDeviceResult): ProgramOptionDeviceResult =
        withContext(dispatcher) {
            try {
                request()
            } catch (e: Throwable) {
                ProgramOptionDeviceResult.Failure(e.message ?: "$what failed")
            }
        }
}
