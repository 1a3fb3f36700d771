/*
 * Accepts connection commands from any thread and runs them against the Client singleton on a
 * single coroutine, started once on the injected dispatcher. The debounce means only the last
 * command of a burst runs, one second after the burst ends.
 */
package com.fenletor.android.mezzo.api.connection

import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ClientFacade :
    ILoggable, KoinComponent {
    const val commandDebounseMills = 1000L
    private val ioDispatcher = get<CoroutineDispatcher>()

    /**
     * With replay 1, extra capacity 1 and DROP_OLDEST, tryEmit never suspends; a full buffer drops
     * its oldest command instead.
     */
    private var commandsAcc = MutableSharedFlow<ConnectionCommand>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val scope = CoroutineScope(ioDispatcher)
    init {
        scope.launch {
            // Example: CONNECT followed 300 ms later by DISCONNECT runs only DISCONNECT, 1000 ms
            // after it arrived.
            commandsAcc.debounce(commandDebounseMills). collect {
                when (it) {
                    ConnectionCommand.CONNECT -> Client.getInstance().connect()
                    ConnectionCommand.DISCONNECT -> Client.getInstance().disconnect()
                    ConnectionCommand.RECONNECT -> Client.getInstance().reconnect()
                    ConnectionCommand.SMART_RECONNECT -> Client.getInstance().smartReconnect()
                }
            }
        }
    }

    /**
     * Handle the connection commands and emit it to flow.
     * Debounse using to skip seq commands
     *
     * @param command - the command to handle
     */
    @JvmStatic
    fun addCommand(command: ConnectionCommand) {
        val result = commandsAcc.tryEmit(command)
        log("Tried to add command to queue $command result $result")
    }
}
