/*
 * Builds the HomeScreenViewModel for Koin from a dispatcher, the app-config use case, an
 * AppConfigStateHelper and a UserProvider resolved from the scope. It returns ViewModel, like the
 * other view-model factory, rather than Any.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.home.HomeScreenViewModel
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeScreenViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {

        val dispatcher: CoroutineDispatcher = scope.get()
        val getAppConfigUseCase: GetAppConfigUseCase = scope.get()
        val appConfigStateHelper: AppConfigStateHelper = scope.get()
        val userProvider: UserProvider = scope.get()

        // The trailing comma after userProvider is legal in a Kotlin argument list and adds no
        // argument.
        return HomeScreenViewModel(
            dispatcher,
            getAppConfigUseCase,
            appConfigStateHelper,
            userProvider,
        )
    }

}
