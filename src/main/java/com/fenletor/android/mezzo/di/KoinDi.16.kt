package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepository
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepositoryImpl
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetLocationUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetLocationUseCase
import com.fenletor.android.mezzo.mvi.view.activities.MezzoTimeRecommendationsActivity
import com.fenletor.android.mezzo.mvi.view.fragments.DeviceTimeFragment
import com.fenletor.android.mezzo.mvi.viewModel.DeviceTimeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.MezzoTimeRecommendationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

object KoinDi {
    // Mezzo-time scopes: the device time screen's repository, use cases and view model,
    // and the recommendations screen's view model.
    private val mezzoTimeModule = module {



    // Everything here lives and dies with one fragment's scope, so each fragment instance gets its
    // own repository and use cases.
    scope<DeviceTimeFragment> {
            // bind lets callers ask for DeviceTimeRepository and receive this same scoped
            // instance.
            scopedOf(::DeviceTimeRepositoryImpl) bind DeviceTimeRepository::class
            scopedOf(::GetLocationUseCase)
            scopedOf(::SetDateTimeUseCase)
            scopedOf(::SetLocationUseCase)
            scopedOf(::GetDateTimeUseCase)
            // Declared inside the scope so Koin can fill its constructor from the scoped
            // definitions above.
            viewModelOf(::DeviceTimeViewModel)
        }

    scope<MezzoTimeRecommendationsActivity> {
        viewModelOf(::MezzoTimeRecommendationsViewModel)
    }
    }
}
