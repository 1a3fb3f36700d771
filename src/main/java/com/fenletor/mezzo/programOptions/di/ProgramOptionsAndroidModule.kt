/*
 * Registers the program-options view models with Koin for the Android layer.
 */
package com.fenletor.mezzo.programOptions.di

import com.fenletor.mezzo.programOptions.screens.mezzoErrors.MezzoErrorsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models.
 */
fun programOptionsAndroidModule(): Module = module {
    // get() resolves the view model's one argument from the Koin graph when the view model is
    // created.
    viewModel { MezzoErrorsViewModel(get()) }
}
