/*
 * Runs a device request through the shared Client singleton. If the client is not online, it first
 * tries to connect. It then checks the thread's interrupt flag and whether a remote link is
 * allowed, runs the request function with the connection context, and passes the raw result to the
 * converter. makeRequest holds the object's lock while it works; makeImmediateRequest follows the
 * same path without taking it.
 */
package com.fenletor.android.mezzo.api.connection.router

import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.exception.DirectConnectionRequired
import com.fenletor.android.mezzo.utils.ILoggable

/**
 * Executed the request and returns the result
 * Checks if a request can be sent through the current connection and also connects to the device if necessary
 */
object CommandRouter : ICommandSender, ILoggable {

    /**
     * The object's monitor is held for the whole call, including any connect attempt, so
     * concurrent makeRequest callers run one at a time.
     */
    @Synchronized
    override fun <T, R> makeRequest(
        contextFunc: (context: Long) -> T,
        converter: (response: T) -> R,
        activity: String,
        isForceDirect: Boolean
    ): R {
        return when (Client.getInstance().state) {
            ConnectionState.ONLINE -> {
                converter(checkAndPerform(isForceDirect, activity, contextFunc))
            }
            // A CONNECTING state also calls connect(). Any result other than
            // OpenConnectionResult.ONLINE ends the request with CommandFailedException, and the
            // converter is never called.
            ConnectionState.OFFLINE,
            ConnectionState.CONNECTING -> {
                if (Client.getInstance().connect() == OpenConnectionResult.ONLINE) {
                    converter(checkAndPerform(isForceDirect, activity, contextFunc))
                } else {
                    throw CommandFailedException("Device is offline")
                }
            }
        }
    }

    override fun <T, R> makeImmediateRequest(
        contextFunc: (context: Long) -> T,
        converter: (response: T) -> R,
        activity: String,
        isForceDirect: Boolean
    ): R {
        return when (Client.getInstance().state) {
            ConnectionState.ONLINE -> {
                converter(checkAndPerform(isForceDirect, activity, contextFunc))
            }
            ConnectionState.OFFLINE, ConnectionState.CONNECTING -> {
                if (Client.getInstance().connect() == OpenConnectionResult.ONLINE) {
                    converter(checkAndPerform(isForceDirect, activity, contextFunc))
                } else {
                    throw CommandFailedException("Device is offline")
                }
            }
        }
    }

    /**
     * Thread.interrupted() also clears the thread's interrupt flag, so a caller that catches the
     * exception finds the flag reset. When isForceDirect is true and the client is remote,
     * DirectConnectionRequired is thrown and nothing is sent.
     */
    @Throws(InterruptedException::class, DirectConnectionRequired::class)
    private fun <R> checkAndPerform(
        isForceDirect: Boolean,
        activity: String,
        contextFunc: (context: Long) -> R
    ): R {
        if (Thread.interrupted()) {
            throw InterruptedException("Request was interrupted: $activity")
        } else if (isForceDirect && Client.getInstance().isRemote) {
            throw DirectConnectionRequired()
        } else {
            log("$activity, force direct: $isForceDirect")
            return Client.getInstance().perform(contextFunc)
        }
    }


}
