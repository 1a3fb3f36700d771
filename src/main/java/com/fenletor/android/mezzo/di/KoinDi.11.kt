package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionHolder
import com.fenletor.android.mezzo.api.connection.implementation.HubConnection
import com.fenletor.android.mezzo.api.connection.implementation.IConnection
import com.fenletor.android.mezzo.api.connection.implementation.UnitConnection
import com.fenletor.android.mezzo.api.connection.utils.ConnectionChecker
import com.fenletor.android.mezzo.api.connection.utils.MezzoCoreDirectConnectionGate
import com.fenletor.android.mezzo.api.connection.utils.MezzoCoreDirectConnectionGateImpl
import com.fenletor.mezzo_core.endpoint.ConnectionEndpoint
import org.koin.core.qualifier.named
import org.koin.dsl.module

object KoinDi {

    // Binds the connection-related clients, checkers, gates and connection factories.
    private val connection = module {
        single<ClientProvider> { Client.getInstance() }
        single<ConnectionChecker> {
            ConnectionChecker(
                ConnectionEndpoint(),
                get(),
                ConnectionChecker.HubInBootStateBroadcastLauncher(get()),
                get(),
                get(),
                get()
            )
        }
        single<MezzoCoreDirectConnectionGate> {
            MezzoCoreDirectConnectionGateImpl()
        }
        // Both connection bindings have the same IConnection type, so callers must name the
        // qualifier and pass the callback as a parameter. Without that parameter the destructuring
        // fails at resolution.
        factory<IConnection> ( named("DIRECT_CONNECTION") ){ (callback: () -> Unit) ->
            HubConnection(
                get(),
                get(),
                get(),
                callback
            )
        }
        factory<IConnection> ( named("REMOTE_CONNECTION") ){ (callback: () -> Unit) ->
            UnitConnection(callback)
        }
        // This is a factory, so every injection gets a new ConnectionHolder, while the bindings
        // above are shared singletons.
        factory { ConnectionHolder(get()) }
    }

}
