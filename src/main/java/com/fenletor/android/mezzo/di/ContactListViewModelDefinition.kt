/*
 * Creates a ContactListViewModel for Koin from a coroutine dispatcher and a contacts interactor
 * resolved by type in the scope.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ContactListViewModel
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactListViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel {
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()
        val interactor = scope.get<IContactsInteractor>()

        // The arguments are positional and the dispatcher comes first here, so keep this order in
        // step with the ContactListViewModel constructor.
        return ContactListViewModel(coroutineDispatcher, interactor)
    }
}
