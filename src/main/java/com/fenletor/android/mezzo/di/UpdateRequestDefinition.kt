/*
 * Builds an UpdateRequestUseCase for Koin from the wizard repository, a user requests API
 * requester, a string provider and a coroutine dispatcher. All four come from the scope and are
 * passed to the constructor in that order.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateRequestUseCase
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateRequestDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val wizardRepository = scope.get<WizardRepository>()
        val userRequestApiRequester = scope.get<IUserRequestsApiRequester>()
        val stringProvider = scope.get<StringProvider>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()

        // The dispatcher is the last positional argument, matching the constructor. The wizard
        // repository and the user requests requester are the same types that
        // SyncHubWizardListDefinition resolves.
        return UpdateRequestUseCase(
            wizardRepository,
            userRequestApiRequester,
            stringProvider,
            coroutineDispatcher
        )
    }

}
