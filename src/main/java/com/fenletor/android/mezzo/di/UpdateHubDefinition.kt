/*
 * Builds an UpdateHubUseCase for Koin from a coroutine dispatcher, a mezzo database interface and
 * a unit device API requester. All three are resolved from the scope and passed in that order.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateHubUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateHubDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()
        val mezzoDataBase = scope.get<IMezzoDataBase>()
        val unitDeviceApiRequester = scope.get<IUnitDeviceApiRequester>()

        // The dispatcher is the first argument here rather than the last, so keep this order in
        // step with the UpdateHubUseCase constructor.
        return UpdateHubUseCase(
            coroutineDispatcher,
            mezzoDataBase,
            unitDeviceApiRequester
        )
    }

}
