/*
 * Builds a SyncHubWizardListUseCase for Koin from six scope lookups: a unit device API requester,
 * a user requests API requester, the wizard repository, a hub provider, a mezzo interactor and a
 * coroutine dispatcher. Each lookup is independent of the others, so their order does not matter.
 * Only the order of the constructor arguments below matters.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.mvi.useCase.hubList.SyncHubWizardListUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.wizard.WizardRepository
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncHubWizardListDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val deviceApi = scope.get<IUnitDeviceApiRequester>()
        val userApi = scope.get<IUserRequestsApiRequester>()
        val repo = scope.get<WizardRepository>()
        val hubProvider = scope.get<HubProvider>()
        val mezzoInteractor = scope.get<IMezzoInteractor>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()

        // The arguments are positional and the dispatcher is last, so this list must stay in step
        // with the SyncHubWizardListUseCase constructor. Any lookup that finds no binding throws
        // before construction.
        return SyncHubWizardListUseCase(
            deviceApi,
            userApi,
            repo,
            hubProvider,
            mezzoInteractor,
            coroutineDispatcher
        )
    }
}
