/*
 * Builds a MezzoInteractor from an ICoreSocketRequester and an IMezzoRepository resolved from the
 * Koin scope. It takes no dispatcher or HubProvider of its own, and the ParametersHolder is
 * unused.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.MezzoInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MezzoInteractorFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val requester: ICoreSocketRequester = scope.get()
        val repository: IMezzoRepository = scope.get()


        return MezzoInteractor(requester, repository)
    }
}
