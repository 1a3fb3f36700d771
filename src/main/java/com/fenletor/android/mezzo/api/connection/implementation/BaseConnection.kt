/*
 * Base for connections: `connect` has the subclass build a context, which counts only if positive.
 * `connectionInfo` comes from the running wizard, else from the active hub.
 */
package com.fenletor.android.mezzo.api.connection.implementation

import com.fenletor.android.mezzo.di.KoinScopeProvider
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.wizard.dtos.User

/**
 * Marks the absence of a usable context.
 */
const val INVALID_CONTEXT = -1L

abstract class BaseConnection : IConnection, ILoggable {

    override fun tag(): String = "[Command Router : ${javaClass.simpleName}]"

    protected var innerContext = INVALID_CONTEXT

    protected abstract fun buildContext()

    protected open fun isContextValid(): Boolean {
        // For example, 0 or -5 is reset to -1 and the result is false; 42 is kept and the result
        // is true.
        return innerContext.takeIf { it > 0 }?.let { true } ?: run {
            innerContext = INVALID_CONTEXT
            return false
        }
    }

    override fun getContext(): Long = innerContext

    override fun connect(): Boolean {
        buildContext()

        return isContextValid()
    }

    @get:Throws
    protected val connectionInfo: ConnectionInfo get() {
        return KoinScopeProvider.wizardInteractor.run {
            if (isWizardInProgress()) {
                currentWizard
                    .let {
                        if (it.isAdminWizard())
                            // An admin wizard gets a fixed admin user with the ADMIN core code
                            // before conversion.
                            it.copy(user = User("admin", 1, "admin", UserType.ADMIN.coreCode)) else it
                    }
                    .let { Wizard.fromFeatureWizard(it) }
            } else {
                if (HubManager.hub == null) {
                    // This is raised with no wizard and no hub, and `ConnectionHolder.connect`
                    // turns it into SETUP_ERROR.
                    throw ConnectionFailedException.NoActiveHubException()
                } else {
                    HubManager.hub!!
                }
            }
        }
    }
}
