package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.MobileDeviceApiRequester
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.feature.home.HomeScreenFragment
import com.fenletor.android.mezzo.feature.home.HomeScreenViewModel
import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorage
import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorageImpl
import com.fenletor.android.mezzo.mvi.view.fragments.MyHealthFragment
import com.fenletor.android.mezzo.mvi.viewModel.MyHealthViewModel
import com.fenletor.android.mezzo.mvp.model.auth.api.AuthApi
import com.fenletor.android.mezzo.mvp.model.auth.api.IAuthApi
import com.fenletor.android.mezzo.mvp.model.auth.api.IPushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.api.PushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.interactor.AuthInteractor
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.model.auth.repository.IKeyStore
import com.fenletor.android.mezzo.mvp.model.auth.repository.MezzoKeyStore
import com.fenletor.android.mezzo.mvp.model.contacts.repository.ContactsRepository
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.MezzoInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.MezzoRepository
import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter
import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorage
import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorageImpl
import com.fenletor.mezzo.sphereUsers.useCase.RefreshUsersUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

object KoinDi {
    /**
     * Module for storage, repository, interactor and screen view model dependencies.
     */
    private val mezzoModule = module {

        // Factories hand out a new storage instance on each injection.
        factoryOf(::SphereUserStorageImpl) bind SphereUserStorage::class
        factoryOf(::VirtualSwitchStorageImpl) bind VirtualSwitchStorage::class

        // One shared instance for the whole Koin application.
        singleOf(::MezzoRepository) bind IMezzoRepository::class
        singleOf(::MezzoInteractor) bind IMezzoInteractor::class

        // The view model is bound to the fragment's scope and is only resolvable from within it.
        scope<HomeScreenFragment> { viewModelOf(::HomeScreenViewModel) }

        scope<MyHealthFragment> {
            // Each `get()` resolves by parameter type, so every one of the eight types needs its
            // own definition.
            viewModel {
                MyHealthViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    /**
     * Module for authentication needed dependencies.
     */
    private val authModule = module {

        single<IAuthApi> { AuthApi() }

        factory { MobileDeviceApiRequester() }

        // The `get()` here runs once, when the singleton is first created, so PushTokenApi keeps
        // that instance for the app's lifetime.
        single<IPushTokenApi> { PushTokenApi(get()) }

        single<IKeyStore> { MezzoKeyStore() }

        factoryOf(::ContactsRepository) bind IContactsRepository::class

        // A new AuthInteractor is built on every injection, while the API and key store singletons
        // it receives are shared.
        factory<IAuthInteractor> {
            val authApi: IAuthApi = get()
            val pushTokenApi: IPushTokenApi = get()
            val keyStore: IKeyStore = get()
            // Koin fails when this factory is resolved unless some loaded module binds a `() ->
            // Unit` under exactly this qualifier name; a typo only shows up at runtime.
            val clearAuthTokensCallback: () -> Unit = get(named("CLEAR_AUTH_TOKENS_QUALIFIER"))
            val refreshAppConfigUseCase: RefreshAppConfigUseCase = get()
            val mezzoInteractor: IMezzoInteractor = get()
            val refreshUsersUseCase: RefreshUsersUseCase = get()

            // Arguments are positional and follow the constructor's order, not the order of the
            // lookups above.
            AuthInteractor(
                authApi,
                pushTokenApi,
                keyStore,
                refreshAppConfigUseCase,
                refreshUsersUseCase,
                mezzoInteractor,
                clearAuthTokensCallback,
            )
        }

        factory { ResetPasswordPresenter(get()) }
    }
}
